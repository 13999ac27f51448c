/*
 * Starts an SdkServer, points ClientTransport at it through a system property, and sends one
 * request with null and empty arguments. It then compares the one envelope the server recorded
 * with the expected serialized body.
 */
package app.request;

import static org.junit.Assert.assertEquals;

import app.provider.ClientTransport;
import java.util.Collections;
import msl.MslContext;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest {
    /**
     * Built in a field initializer, so each test instance starts its own server, which stop()
     * shuts down after the test.
     */
    private final SdkServer server = SdkServer.start();

    public RequestSenderTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void requestReachesTheServerInItsPlainForm() {
        System.setProperty(ClientTransport.ENDPOINT_SETTING, server.url());
        new RequestSender(new MslContext(new ClientTransport(), null)).sendRequest(null, "", null);
        // Every key is hidden (""), so the body's one object holds the last value put: the empty session.
        assertEquals(Collections.singletonList("[{},{\"\":{}}]"), server.envelopes());
    }
}
