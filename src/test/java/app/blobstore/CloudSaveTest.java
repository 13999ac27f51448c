/*
 * Tests the blob store and its sync pieces, built from dynamic proxies. agent() fakes a logged-in
 * user, and store() builds a ZenvaDexBlobStore over a SessionManager whose platform proxy hands
 * that agent to any ready listener at once. codes() flattens the results to error codes so one
 * list comparison can check them. The first tests run the store's five jobs with and without a
 * user. The later ones call ZenvaDexSync, zenvadex.ZenvaDexRepository, SlotUploader and
 * ZenvaDexClient directly, all on the one session field.
 */
package app.blobstore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Query;

import com.netflix.games.NetflixResult;
import com.netflix.games.errors.ErrorCodes;
import com.netflix.games.storage.blobs.BlobContainer;
import com.netflix.games.storage.blobs.ConflictResolution;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.GameAppContext;
import com.netflix.nfgsdk.internal.TestCredentials;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;
import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.agent.AgentListener;
import app.provider.ClientTransport;
import app.zenvadex.state.SlotPair;
import app.zenvadex.state.ZenvaDexRepository;
import cloud.telvonor.ZenvaDexSession;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.ApolloClientWrapper;
import sdkserver.SdkServer;
import snapshot.SaveSnapshot;
import upload.SlotUploader;
import zenvadex.SyncNetworkCallback;
import zenvadex.ZenvaDexClient;
import zenvadex.ZenvaDexSync;

// Behind the integrity check. The slot database's name and SQL are hidden (""), so a job with a profile
// stops at the database and takes its error path; the rules are shown on the engine's own pieces.
@RunWith(RobolectricTestRunner.class)
public class CloudSaveTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One session, built with a null argument, is passed to every store, repository, sync,
     * uploader and client a test makes, so they all work on the same session object.
     */
    private final ZenvaDexSession session = new ZenvaDexSession(null);

    /**
     * Only the three methods named below answer; every other call returns null, including any
     * request for a GraphQL repository.
     */
    private static UserAgent agent(String profile) {
        return (UserAgent) Proxy.newProxyInstance(UserAgent.class.getClassLoader(), new Class<?>[] {UserAgent.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        // A null profile gives an agent that is logged in but has no profile; the
                        // offline-push test relies on this.
                        case "getCurrentProfileGuid": return profile;
                        case "getUserState": return UserAgent.UserState.LOGGED_IN;
                        // Each call returns a new empty set, so a listener added to one returned
                        // set is not seen by the next call.
                        case "getUserStatusListeners": return new HashSet<>();
                        default: return null;
                    }
                });
    }

    /**
     * The platform proxy calls onUserAgentReady synchronously inside addReadyListener, so with an
     * agent the store is told at registration. With a null agent the listener is never called.
     */
    private ZenvaDexBlobStore store(UserAgent userAgent) throws Exception {
        TestCredentials.install();
        NetflixPlatform platform = (NetflixPlatform) Proxy.newProxyInstance(NetflixPlatform.class.getClassLoader(),
                new Class<?>[] {NetflixPlatform.class}, (proxy, method, args) -> {
                    // args[0] is cast to AgentListener, so whatever the store registers here must
                    // implement it.
                    if (method.getName().equals("addReadyListener") && userAgent != null) {
                        ((AgentListener) args[0]).onUserAgentReady(userAgent);
                    }
                    return null;
                });
        return new ZenvaDexBlobStore(new SessionManager(session, new GameAppContext(context, new com.google.gson.Gson()), platform));
    }

    /**
     * A success maps to 0 and a failure to its error code, so one list equality checks both the
     * count and the order of results; for example, one success then a not-ready error gives [0,
     * PLATFORM_NOT_INITIALIZED].
     */
    private static List<Integer> codes(List<NetflixResult<?>> results) {
        List<Integer> codes = new ArrayList<>();
        for (NetflixResult<?> result : results) {
            codes.add(result.getError() == null ? 0 : result.getError().getCode());
        }
        return codes;
    }

    @Test
    public void jobsBeforeThePlatformIsReadyEndWithItsStatus() throws Exception {
        // No agent means the ready listener never fires. The five calls below are asserted with no
        // looper idling, so each of them must answer synchronously.
        ZenvaDexBlobStore store = store(null);
        List<NetflixResult<?>> results = new ArrayList<>();
        store.getPlayerBlobs(results::add);
        store.readPlayerBlob("save1", results::add);
        store.writePlayerBlob("save1", new BlobContainer(new byte[] {1, 2}), results::add);
        store.deletePlayerBlob("save1", results::add);
        store.resolveConflict("save1", ConflictResolution.KEEP_LOCAL, results::add);
        // The code is boxed to Integer so that nCopies builds a List<Integer> that can equal the
        // list codes returns.
        Integer notReady = ErrorCodes.Common.PLATFORM_NOT_INITIALIZED;
        assertEquals(Collections.nCopies(5, notReady), codes(results));
    }

    @Test
    public void listingStopsAtTheHiddenDatabaseAndReportsAnError() throws Exception {
        ZenvaDexBlobStore store = store(agent("p1"));
        List<NetflixResult<?>> results = new ArrayList<>();
        store.getPlayerBlobs(results::add);
        // Polls up to 100 times with a 20 ms sleep, about two seconds in all, idling the main
        // looper each time, and stops at the first result, because the listing answers
        // asynchronously.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Collections.singletonList(ErrorCodes.Common.INTERNAL), codes(results));
    }

    private ZenvaDexSync read(String profile) {
        // The sync is fixed to profile "p1", slot "save1" and "r1"; only the agent's profile
        // varies, so read("p2") gives a sync whose agent reports a different profile.
        return new ZenvaDexSync("p1", "save1", agent(profile), context, new ZenvaDexRepository(context, session), session, "r1");
    }

    @Test
    public void aLocalAndAServerCopyAreAConflict() {
        // Slot blobs are base64: "AQI=" becomes bytes 1, 2 and "Aw==" becomes 3, as the assertions
        // below check.
        Slot local = new Slot("p1", "save1", "AQI=", 3, null, "r1", "2024-01-02T00:00:00Z");
        Slot server = new Slot("p1", "save1", "Aw==", 0, "s1", null, "2024-01-01T00:00:00Z");
        // With both copies and CONFLICT status, the conflict's local side comes from the local
        // slot and its remote side from the server slot; the remote's server sync timestamp is the
        // server slot's last field.
        ReadResult result = read("p1").buildResult(BlobStatus.CONFLICT, new SlotPair(local, server), null);
        assertArrayEquals(new byte[] {1, 2}, result.conflict.local.getBlob());
        assertArrayEquals(new byte[] {3}, result.conflict.remote.getBlob());
        assertEquals("2024-01-01T00:00:00Z", result.conflict.remote.getServerSyncTimestamp());

        // With no server copy and FOUND status, the result holds a plain container and no
        // conflict.
        ReadResult localOnly = read("p1").buildResult(BlobStatus.FOUND, new SlotPair(local, null), null);
        assertNull(localOnly.conflict);
        assertArrayEquals(new byte[] {1, 2}, localOnly.container.getBlob());

        // The sync was made for "p1" but the agent reports "p2", so the status becomes
        // PROFILE_MISMATCH and the conflict is dropped even though both copies were given.
        ReadResult switched = read("p2").buildResult(BlobStatus.CONFLICT, new SlotPair(local, server), null);
        assertEquals(BlobStatus.PROFILE_MISMATCH, switched.status);
        assertNull(switched.conflict);
    }

    @Test
    public void localIdsStandWhenTheServerFails() {
        zenvadex.ZenvaDexRepository ids = new zenvadex.ZenvaDexRepository("p1", agent("p1"), context,
                new ZenvaDexRepository(context, session), session, "r1");
        // A failed server listing still returns the local ids unchanged but with LOCAL_ONLY
        // status; a successful listing keeps SUCCESS.
        GetIdsResult failed = ids.createReadRequest(BlobStatus.FAILED, Arrays.asList("save1", "save2"));
        assertEquals(BlobStatus.LOCAL_ONLY, failed.status);
        assertEquals(Arrays.asList("save1", "save2"), failed.slotIds);
        assertEquals(BlobStatus.SUCCESS, ids.createReadRequest(BlobStatus.SUCCESS, Arrays.asList("save1")).status);
    }

    @Test
    public void aSaveThatTheServerStandInRefusesFails() throws Exception {
        SdkServer server = SdkServer.start();
        // The endpoint property is set before the ApolloClientWrapper is created.
        System.setProperty(ClientTransport.ENDPOINT_SETTING, server.url());
        ApolloClientWrapper apollo = new ApolloClientWrapper();
        // Each call is forwarded to the Apollo client: a Mutation argument goes through
        // mutation(), and any other argument is cast to Query. The last argument is the Kotlin
        // continuation of the suspend call.
        GraphQLRepository repository = (GraphQLRepository) Proxy.newProxyInstance(GraphQLRepository.class.getClassLoader(),
                new Class<?>[] {GraphQLRepository.class}, (proxy, method, args) -> args[0] instanceof Mutation
                        ? apollo.getClient().mutation((Mutation) args[0]).execute((Continuation) args[args.length - 1])
                        : apollo.getClient().query((Query) args[0]).execute((Continuation) args[args.length - 1]));
        // Only getGraphQLRepository answers, so the uploader reaches the server solely through the
        // forwarding repository.
        UserAgent userAgent = (UserAgent) Proxy.newProxyInstance(UserAgent.class.getClassLoader(), new Class<?>[] {UserAgent.class},
                (proxy, method, args) -> method.getName().equals("getGraphQLRepository") ? repository : null);
        try {
            // runBlocking runs the suspend upload to completion on this thread and returns its
            // SaveSnapshot.
            SaveSnapshot answer = (SaveSnapshot) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    new SlotUploader("save1", null, "AQI=", "r1", userAgent, "p1", session).upload(continuation));
            // The server refuses the save, and the uploader reports FAILED in its snapshot instead
            // of throwing.
            assertEquals(BlobStatus.FAILED, answer.getStatus());
        } finally {
            // Stopping the server in finally releases it even when the assertion fails.
            server.stop();
        }
    }

    // The push of the slots kept offline, when a network comes: online, with a profile, a minute after the last one.
    @Test
    public void theOfflinePushWaitsForTheNetworkAProfileAndAMinute() {
        ZenvaDexClient client = new ZenvaDexClient(context, session);
        client.attach(agent("p1"), new ZenvaDexRepository(context, session));
        // lastSyncTime starts at 0, so moving the clock 61 seconds puts the first push past the
        // one-minute gap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        Network network = manager.getActiveNetwork();
        // The active network does not yet have the internet capability, so nothing is pushed and
        // lastSyncTime stays 0.
        new SyncNetworkCallback(client, agent("p1")).onAvailable(network);
        assertEquals(0, client.lastSyncTime);

        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(network, online);
        // The network is online now, but an agent with a null profile still blocks the push.
        new SyncNetworkCallback(client, agent(null)).onAvailable(network);
        assertEquals(0, client.lastSyncTime);
        // Online, with profile "p1" and 61 s since time 0, so the push runs and records when it
        // happened.
        new SyncNetworkCallback(client, agent("p1")).onAvailable(network);
        long pushed = client.lastSyncTime;
        assertTrue(pushed > 0);
        // Only 30 s have passed, which is under the one-minute gap, so the next callback leaves
        // lastSyncTime at the earlier push.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        new SyncNetworkCallback(client, agent("p1")).onAvailable(network);
        assertEquals(pushed, client.lastSyncTime);
    }
}
