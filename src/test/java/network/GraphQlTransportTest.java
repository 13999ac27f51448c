/*
 * Sends one mutation through the client built by ApolloClientWrapper to a server named by a system
 * property, and checks three outcomes: a body that is read into the operation's data, a GraphQL
 * error answer from SdkServer, and an HTTP 500 that is thrown as an ApolloNetworkException. Each
 * test enqueues on the mock server or starts its own SdkServer, and stop() shuts both down after
 * every test.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.graphql2.RevokePushConsentMutation;
import app.graphql2.RevokePushConsentData;
import app.graphql2.SuccessResult;
import app.provider.ClientTransport;
import com.apollographql.apollo3.ApolloCall;
import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.exception.ApolloNetworkException;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError;
import java.util.Collections;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sdkserver.SdkServer;

// A GraphQL operation of the tree goes through the Apollo client of the repository, the MSL Volley request and
// Volley to a local server, and its answer comes back. Every field name is hidden and reads as "".
@RunWith(RobolectricTestRunner.class)
public class GraphQlTransportTest {
    private final MockWebServer mockServer = new MockWebServer();
    private SdkServer sdkServer;

    @After
    public void stop() throws Exception {
        mockServer.shutdown();
        // Only one test starts an SdkServer, so the field stays null in the others.
        if (sdkServer != null) sdkServer.stop();
    }

    private static ApolloResponse<RevokePushConsentData> send(String endpoint) throws InterruptedException {
        // The property is never cleared, so the endpoint stays set after the test; each test sets
        // its own before the call.
        System.setProperty(ClientTransport.ENDPOINT_SETTING, endpoint);
        ApolloCall<RevokePushConsentData> call = new ApolloClientWrapper().getClient().mutation(new RevokePushConsentMutation("player"));
        // runBlocking runs the suspending execute on the test thread and returns its response, or
        // rethrows what the call threw.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.execute(continuation));
    }

    @Test
    public void anAnswerInTheHiddenNameShapeIsReadIntoTheOperationsData() throws Exception {
        // Every key is the empty string, matching the field names as they read; the one list entry
        // carries true.
        mockServer.enqueue(new MockResponse().setBody("{\"data\":{\"\":{\"\":[{\"\":true}]}}}"));
        ApolloResponse<RevokePushConsentData> response = send(mockServer.url("/").toString());
        // dataAssertNoErrors throws if the response has errors, so this also checks that none came
        // back.
        assertEquals(Collections.singletonList(new SuccessResult(true)), response.dataAssertNoErrors().getRevokePushConsent().getInfos());
        // The operation went by id, with the variables that it writes
        assertTrue(mockServer.takeRequest().getBody().readUtf8().contains("\"variables\":{\"\":\"player\"}"));
    }

    @Test
    public void theServerStandInAnswersAGraphQlError() throws Exception {
        sdkServer = SdkServer.start();
        ApolloResponse<RevokePushConsentData> response = send(sdkServer.url());
        assertNull(response.data);
        assertTrue(response.errors.get(0).getMessage().contains("can't serve"));
        // Besides the error answer, the server holds no envelopes for the call.
        assertTrue(sdkServer.envelopes().isEmpty());
    }

    @Test
    public void aServerFailureReachesTheCallerAsTheStatusItMapsTo() {
        mockServer.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        // A 500 makes execute throw instead of returning a response that carries errors.
        ApolloNetworkException failure = assertThrows(ApolloNetworkException.class, () -> send(mockServer.url("/").toString()));
        // The casts walk the cause chain: the platform cause's own cause must be a
        // StatusCodeError, or a ClassCastException fails the test.
        assertEquals(StatusCode.s, ((StatusCodeError) ((Throwable) failure.getPlatformCause()).getCause()).getStatusCode());
    }
}
