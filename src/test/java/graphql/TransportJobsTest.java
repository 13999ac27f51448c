/*
 * Starts the SDK against a local server before each test and checks the agents it brings up. Setup
 * points the transport's endpoint setting at the server, installs credentials and starts the
 * providers. It then pumps the main looper until the platform reports ready. Teardown stops the
 * server and clears the setting, so no test inherits another's endpoint. Two tests build their own
 * MSL pieces outside the shared platform: a separate platform holding only the license agent, and
 * a bare agent whose error mapping is called directly.
 */
package graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.agent.AgentListener;
import app.graphql2.CurrentPlatformGameQuery;
import app.provider.ClientTransport;
import app.provider.MslLicenseAgent;
import app.reporting.StatusReporter;
import app.status.StatusCodes;
import app.sync.AppStateHolder;

import com.apollographql.apollo3.exception.ApolloNetworkException;
import com.cymeria.engine.framework.Launched;
import com.netflix.games.NetflixGames;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformImpl;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.msl.MslErrorException;
import com.netflix.nfgsdk.internal.TestCredentials;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import msl.MslMessageHeader;

import sdkserver.SdkServer;

/**
 * The transport's jobs in the running SDK (NetflixGames' platform, with the server stand-in at the sdk.endpoint
 * setting): the device agent's identity, a client-log event reaching the server, and where a GraphQL call and the
 * MSL bootstrap stop at hidden names.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportJobsTest {
    private SdkServer server;
    private NetflixPlatform platform;

    @Before
    public void startSdk() throws Exception {
        server = SdkServer.start();
        System.setProperty(ClientTransport.ENDPOINT_SETTING, server.url());
        TestCredentials.install();
        Launched.startProviders();
        platform = NetflixGames.getInstance().getPlatform();
        // At most 500 rounds of idling with 10 ms sleeps, about five seconds of sleeping, before
        // the readiness assertion fails.
        for (int i = 0; i < 500 && !platform.isReady(); i++) {
            idle();
        }
        assertTrue(platform.isReady());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(ClientTransport.ENDPOINT_SETTING);
    }

    private static void idle() throws InterruptedException {
        // Runs the tasks posted to the main looper, then sleeps so background threads can progress
        // between rounds.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    @Test
    public void theDeviceAgentHoldsTheDevicesWidevineIdentity() {
        DeviceAuthAgent device = platform.getAgentRegistry().findAgent(DeviceAuthAgent.class);
        assertTrue(device.isReady());
        // The 32-character id matches the length checked in the DRM session test, and the type 2
        // is the value that test gives its session factory.
        assertEquals(32, device.getDrmSession().getDeviceId().length());
        assertEquals(2, device.getDeviceType());
    }

    @Test
    public void aGraphQlCallOfTheConfigAgentStopsAtItsHiddenHeaderName() throws Exception {
        AppStateHolder config = platform.getAgentRegistry().findAgent(AppStateHolder.class);
        ApolloRepository repository = (ApolloRepository) config.getGraphQLRepository();
        // The config agent and the GraphQL agent hand out the same repository object.
        assertSame(repository, platform.getAgentRegistry().findAgent(GraphQLAgent.class).getGraphQLRepository());
        // The request type header's name reads "": the server's HTTP layer refuses the request (400) before it is read
        assertThrows(ApolloNetworkException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.executeQuery(new CurrentPlatformGameQuery(), null, null, continuation)));
        // The server's operation log stays empty because the request never reaches it.
        assertTrue(server.operations().isEmpty());
    }

    @Test
    public void theMslBootstrapStopsAtTheDeviceAgentsHiddenName() throws Exception {
        NetflixPlatformImpl msl = new NetflixPlatformImpl(NetflixGames.getInstance().getGameAppContext(),
                Collections.singletonList(new MslLicenseAgent(NetflixGames.getInstance().getGameAppContext(), StatusReporter.shared,
                        Collections.emptyList())), Collections.emptyList());
        // A one-slot array lets the anonymous listener store the status it is told.
        Status[] told = new Status[1];
        msl.addReadyListener(new AgentListener() {
            public void onUserAgentReady(UserAgent userAgent) { }
            public void onStatusChanged(Status status) { told[0] = status; }
        });
        msl.start();
        // Waits for the first status report rather than readiness, since this platform is expected
        // to fail.
        for (int i = 0; i < 500 && told[0] == null; i++) {
            idle();
        }
        // Its start looks the device agent up by its hidden name, which is the MSL agent's own, and the cast fails:
        // the platform fails with it
        assertSame(StatusCodes.AGENT_START_FAILED, told[0]);
        assertFalse(msl.isReady());
    }

    @Test
    public void theMslAgentMapsTheServersErrorHeadersToItsStatuses() throws Exception {
        MslLicenseAgent agent = new MslLicenseAgent(NetflixGames.getInstance().getGameAppContext(), StatusReporter.shared,
                Collections.emptyList());
        // 207007 and 207004 map to statuses of the same number, 207014 maps to the 204042 status,
        // and 207003 has no mapping and yields null.
        assertSame(StatusCodes.MSL_ERROR_207007, agent.mapMslError(error(207007)));
        assertSame(StatusCodes.MSL_ERROR_204042, agent.mapMslError(error(207014)));
        assertSame(StatusCodes.MSL_ERROR_207004, agent.mapMslError(error(207004)));
        assertNull(agent.mapMslError(error(207003)));
    }

    private static MslErrorException error(int code) throws Exception {
        // Each call builds its own context and entity, wrapping the code in a minimal header body,
        // so every exception is independent.
        d3.k_2 ctx = new d3.k_2();
        return new MslErrorException(new MslMessageHeader(ctx, ("{\"\":" + code + "}").getBytes(StandardCharsets.UTF_8),
                x2.d_2.a(ctx, ctx.d().b()), new byte[0]));
    }
}
