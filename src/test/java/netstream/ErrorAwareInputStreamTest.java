/*
 * Feeds an OkHttp MockWebServer response through an HttpURLConnection into the error-aware stream,
 * then checks what reads return or throw. One test uses a normal body and the other a 503. Each
 * test enqueues exactly one response, and the server is shut down after every test.
 */
package netstream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.netflix.android.volley.ServerError;
import com.netflix.mediaclient.net.WrappedVolleyIOException;

import java.io.IOException;
import java.net.HttpURLConnection;

import network.HttpConnection;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The MSL response stream: a body is read through; an HTTP failure becomes the Volley server error, with its body,
// thrown again on every later read.
@RunWith(RobolectricTestRunner.class)
public class ErrorAwareInputStreamTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    private ErrorAwareInputStream open() throws IOException {
        // Creating the stream does not raise the HTTP failure; the 503 only shows on the first
        // read.
        return new ErrorAwareInputStream(new HttpConnection((HttpURLConnection) server.url("/").url().openConnection()));
    }

    @Test
    public void readsTheBody() throws IOException {
        server.enqueue(new MockResponse().setBody("{}"));
        ErrorAwareInputStream stream = open();
        assertEquals('{', stream.read());
        assertEquals('}', stream.read());
        assertEquals(-1, stream.read());
    }

    @Test
    public void aServerFailureBecomesItsVolleyError() throws IOException {
        server.enqueue(new MockResponse().setResponseCode(503).setBody("gone"));
        ErrorAwareInputStream stream = open();
        WrappedVolleyIOException failure = assertThrows(WrappedVolleyIOException.class, stream::read);
        // The Volley error keeps the 503 status and the raw body bytes.
        assertEquals(503, ((ServerError) failure.getCause()).networkResponse.statusCode);
        assertEquals("gone", new String(((ServerError) failure.getCause()).networkResponse.data));
        // A later read with the array form throws the very same exception object, so the stream
        // keeps its first failure.
        assertSame(failure, assertThrows(IOException.class, () -> stream.read(new byte[4], 0, 4)));
    }
}
