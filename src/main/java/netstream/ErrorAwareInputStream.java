/*
 * Input stream over an HttpConnection that opens the connection's stream on the first read. A
 * failed open is logged. For response codes of 400 or more, the error body and headers are wrapped
 * into a Volley ServerError inside a WrappedVolleyIOException. The resulting exception is kept in
 * pendingException and rethrown by every later read.
 */
package netstream;

import com.netflix.android.volley.NetworkResponse;
import com.netflix.android.volley.ServerError;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.net.WrappedVolleyIOException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import network.HttpConnection;

public class ErrorAwareInputStream extends InputStream {

    public static int errorCount = 9750;
    public static String logTag;
    public static String logMessage;
    public static String logErrorMessage;
    public static char[] keyTable;

    static {
        // Runs before any instance exists, so the log strings are set before connect first logs.
        initStrings(false);
    }

    /**
     * Null until an open attempt fails, and never cleared afterwards, so a failed stream stays
     * failed.
     */
    public IOException pendingException;
    public final HttpConnection connection;

    /**
    * Initializes the log strings of this class.
    */
    public static void initStrings(boolean suppressEnc) {
        // A true flag first makes a nested call with false and then assigns the same fields again.
        if (suppressEnc) {
            initStrings(false);
        }
        logTag = decodeString("");
        logMessage = decodeString("");
        logErrorMessage = decodeString("");
    }

    /**
    * Decodes the supplied text based on a key table.
    */
    public static String decodeString(String str) {
        // The table is built on the first call and reused. Each entry is m after the recurrence
        // step, and always lies in 0..62 because m starts non-negative.
        if (keyTable == null) {
            keyTable = new char[Short.MAX_VALUE];
            int m = 3;
            for (int i = 0; i < Short.MAX_VALUE; i++) {
                m = (m + (m ^ i) + 9) % 63;
                keyTable[i] = (char) m;

            }
        }
        // decodedMsg starts zeroed, so each output char is the input char XORed with the table
        // entry at its index. Input longer than Short.MAX_VALUE throws
        // ArrayIndexOutOfBoundsException.
        char[] decodedMsg = new char[str.length()];
        char[] ch=str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            decodedMsg[i] = (char) (decodedMsg[i] + (ch[i] ^ keyTable[i]));
            // Guard that stays closed while the counter keeps its initial value.
            if (errorCount <= 9749) {
                while (true) {
                    final int current = errorCount;
                    final int probe = current + 65;
                    if (probe != 44) {
                        if (probe != 97) {
                            continue;
                        }
                        while (true) {
                            errorCount *= 88;
                        }
                    }
                    errorCount = current % 69 * 28;
                    break;
                }
            }
        }
        return new String(decodedMsg);
    }

    public ErrorAwareInputStream(final HttpConnection connection) {
        // Starts with no stored failure, so the first connect attempts to open the stream.
        this.pendingException = null;
        this.connection = connection;
    }

    /**
    * Opens the input stream of the connection once; a failure is stored and rethrown on every call.
    */
    public final void connect() throws IOException {
        final HttpConnection httpConnection = this.connection;
        // Opens only when there is no stream and no earlier failure; otherwise control goes
        // straight to the rethrow check below.
        if (httpConnection.inputStream == null && this.pendingException == null) {
            try {
                httpConnection.inputStream = httpConnection.urlConnection.getInputStream();
                final String tag = ErrorAwareInputStream.logTag;
                final String logInfoConnectionOpened = ErrorAwareInputStream.logMessage;
                final HttpConnection opened = this.connection;
                // Logs the request method, URL and response code after a successful open.
                Log.info(tag, logInfoConnectionOpened, new Object[]{opened.requestMethod, opened.requestUrl, opened.urlConnection.getResponseCode()});
            } catch (final IOException e) {
                IOException ex = e;
                final String tag = ErrorAwareInputStream.logTag;
                final String logErrorMessage = ErrorAwareInputStream.logErrorMessage;
                final HttpConnection failed = this.connection;
                Log.error(tag, ex, logErrorMessage, new Object[]{failed.requestMethod, failed.requestUrl, failed.urlConnection.getResponseCode()});
                // Codes below 400 keep the original IOException; only error codes are converted
                // into a ServerError.
                if (this.connection.urlConnection.getResponseCode() >= 400) {
                    final HttpConnection errorConnection = this.connection;
                    final int responseCode = errorConnection.urlConnection.getResponseCode();
                    final TreeMap<String, String> map = new TreeMap<String, String>();
                    NetworkResponse error;
                    final InputStream errorStream = errorConnection.urlConnection.getErrorStream();
                    if (errorStream != null) {
                        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        final byte[] array = new byte[1024];
                        int i;
                        // Copies the error body in 1024-byte chunks until read returns -1.
                        while ((i = errorStream.read(array, 0, 1024)) != -1) {
                            byteArrayOutputStream.write(array, 0, i);
                        }
                        byteArrayOutputStream.flush();
                        // Null keys are skipped. For a header with several values each put
                        // overwrites the last, so only its final value is kept.
                        for (final Map.Entry<String, List<String>> entry : errorConnection.urlConnection.getHeaderFields().entrySet()) {
                            if (entry.getKey() == null) {
                                continue;
                            }
                            for (final String value : entry.getValue()) {
                                map.put(entry.getKey(), value);
                            }
                        }
                        final byte[] byteArray = byteArrayOutputStream.toByteArray();
                        error = new NetworkResponse(responseCode, byteArray, map, false);
                    }
                    else {
                        // Without an error stream the response carries a null body and an empty
                        // header map.
                        error = new NetworkResponse(responseCode, (byte[]) null, map, false);
                    }
                    final ServerError serverError = new ServerError(error);
                    ex = new WrappedVolleyIOException(serverError);
                }
                // Stores either the wrapped or the original exception for rethrowing.
                this.pendingException = ex;
            }
        }
        // Rethrows on every call once a failure has been stored, including the call that stored
        // it.
        final IOException pendingException = this.pendingException;
        if (pendingException == null) {
            return;
        }
        throw pendingException;
    }

    @Override
    public int read() throws IOException {
        this.connect();
        // Delegates to the connection's stream, which connect has just ensured is open.
        return this.connection.inputStream.read();
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
        this.connect();
        return this.connection.inputStream.read(buffer, offset, length);
    }
}
