/*
 * Sends one logged event through Logger to a Volley request that RequestLogger builds, against a
 * local SdkServer, or against its address once the server is stopped. The entry's CacheListener is
 * the only place results come back: onRetry is recorded as "sent" plus the file name and onEvicted
 * as "kept" plus it. The test thread waits on a blocking queue for that record, because the
 * request completes on Volley's own threads. The endpoint is passed through the
 * ClientTransport.ENDPOINT_SETTING system property before the event is logged.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import static org.junit.Assert.assertEquals;

import app.listener.CacheListener;
import app.provider.ClientTransport;
import com.android.volley.RequestQueue;
import com.netflix.cl.EventSender;
import com.netflix.cl.Logger;
import com.netflix.cl.Platform;
import com.netflix.cl.model.envelope.LoggingEnvelope;
import com.netflix.cl.model.event.discrete.game.AuthCheckFailed;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import network.ApolloClientWrapper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sdkserver.SdkServer;

// An event logged through the logger leaves in an envelope, as the request that RequestLogger makes for the entry
// written to disk, and reaches the server stand-in; the entry's listener hears that it went (it may leave the disk)
// or, with no server to reach, that it did not (it stays on disk for the next try).
@RunWith(RobolectricTestRunner.class)
public class ClientLogUploadTest {
    /**
     * Each test instance starts its own server, and stop() ends it after the test.
     */
    private final SdkServer server = SdkServer.start();
    private final RequestQueue queue = ApolloClientWrapper.Companion.newQueue();
    /**
     * A blocking queue lets the test thread wait for callbacks that run on the request queue's
     * threads.
     */
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();
    /**
     * The JSON of every envelope handed to the sender, in order. The first entry becomes the
     * request body and is also what the server is expected to hold.
     */
    private final List<String> json = new ArrayList<>();

    public ClientLogUploadTest() throws Exception {
    }

    @After
    public void stop() {
        // Runs after every test, including a failed one. The queue is stopped before the server.
        queue.stop();
        server.stop();
    }

    private void logAndSend(String endpoint) throws InterruptedException {
        // The system property is process-wide and stays set after the test, so each call writes it
        // again.
        System.setProperty(ClientTransport.ENDPOINT_SETTING, endpoint);
        CacheListener listener = new CacheListener() {
            @Override
            public void onRetry(String fileName) {
                heard.add("sent " + fileName);
            }

            @Override
            public void onEvicted(String fileName) {
                heard.add("kept " + fileName);
            }
        };
        // An empty anonymous subclass, so the logger runs on PlatformImpl's default behaviour.
        Logger.INSTANCE.start(new Platform.PlatformImpl() {
        });
        Logger.INSTANCE.setEventSender(new EventSender() {
            @Override
            public void send(LoggingEnvelope envelope) {
                try {
                    json.add(envelope.toJSONObject().toString());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                // The third argument is what the listener's callbacks later receive as the file
                // name, which is why the expected strings end with it. The request body is the
                // first envelope recorded.
                queue.add(new RequestLogger(null, null).createRequest(null, null, "1700000000000", json.get(0), null, listener));
            }

            @Override
            public void sendWithProfile(LoggingEnvelope envelope, String profileGuid) {
                // The profile guid is ignored, so both send paths produce the same request.
                send(envelope);
            }
        });
        Logger.INSTANCE.logEvent(new AuthCheckFailed("gameplay-1"));
        // The test depends on flush delivering the queued event to send() before the waits that
        // follow.
        Logger.INSTANCE.flush();
    }

    @Test
    public void aLoggedEventReachesTheServerInAnEnvelope() throws Exception {
        logAndSend(server.url());
        // poll gives null after ten seconds, which fails the assertion instead of blocking
        // forever.
        assertEquals("sent 1700000000000", heard.poll(10, TimeUnit.SECONDS));
        // The server must hold exactly the envelopes sent, in order, and nothing more.
        assertEquals(json, server.envelopes());
    }

    @Test
    public void withNoServerTheEntryIsKept() throws Exception {
        // The address is read before the server stops, so the request goes to a port where no
        // server is listening. That is expected to end in onEvicted.
        String address = server.url();
        server.stop();
        logAndSend(address);
        assertEquals("kept 1700000000000", heard.poll(10, TimeUnit.SECONDS));
    }
}
