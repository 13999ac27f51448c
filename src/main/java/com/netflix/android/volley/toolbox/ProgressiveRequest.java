/*
 * A request base class that reads the response body to the end and throws the bytes away, yielding
 * only success or an error with no payload. parseNetworkResponse calls the beginRead hook, then
 * reads the entity in 4096-byte chunks until end of stream or cancellation. Afterwards it consumes
 * the entity and calls onContentConsumed. deliverResponse and deliverError do nothing, so
 * subclasses act through beginRead and onContentConsumed. The two error texts are static fields
 * filled when the class loads.
 */
package com.netflix.android.volley.toolbox;

import com.netflix.android.volley.NetworkError;
import com.netflix.android.volley.NetworkResponse;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.Response;
import com.netflix.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

public abstract class ProgressiveRequest extends Request<Void> {
    static String errorMessage;
    static String responsePrefix;

    public abstract void beginRead();

    @Override
    public final void deliverResponse(Void response) {
    }

    @Override
    public final Response<Void> parseNetworkResponse(NetworkResponse response) {
        ProgressiveNetworkResponse progressiveNetworkResponse;
        VolleyError volleyError;
        Response<Void> success;
        // A request cancelled before parsing still has its entity consumed and onContentConsumed
        // signalled. It reports success, and any IOException there is ignored.
        if (isCanceled()) {
            try {
                progressiveNetworkResponse = (ProgressiveNetworkResponse) response;
                progressiveNetworkResponse.getEntity().consumeContent();
                onContentConsumed();
            } catch (IOException e) {
            }
            return Response.success();
        } else if (response == null) {
            volleyError = new VolleyError(errorMessage);
            success = Response.error(volleyError);
        } else if (response instanceof ProgressiveNetworkResponse) {
            ProgressiveNetworkResponse progressiveNetworkResponse2 = (ProgressiveNetworkResponse) response;
            HttpEntity entity = progressiveNetworkResponse2.getEntity();
            entity.getContentLength();
            beginRead();
            InputStream inputStream = null;
            byte[] buffer = new byte[4096];
            try {
                // When BasicNetwork stream control is enabled, the entity stream is wrapped in
                // ControlledInputStream; otherwise it is read directly.
                inputStream = BasicNetwork.isStreamControlEnabled() ? ControlledInputStream.wrap(entity.getContent()) : entity.getContent();
                // Cancellation is checked before each read, so a cancel stops reading after at
                // most one more 4096-byte chunk.
                while (!isCanceled()) {
                    if (inputStream.read(buffer) < 0) {
                        break;
                    }
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                success = Response.success();
            } catch (IOException e2) {
                e2.toString();
                // Any read or close failure becomes a VolleyError that wraps a NetworkError.
                success = Response.error(new VolleyError(new NetworkError(e2)));
            }
        } else {
            // Any other response type is an error whose message is responsePrefix followed by the
            // response's string form.
            volleyError = new VolleyError(responsePrefix + response);
            success = Response.error(volleyError);
        }
        // For a progressive response, the entity is consumed after either success or error; an
        // IOException here leaves the chosen result unchanged.
        try {
            if (response instanceof ProgressiveNetworkResponse) {
                ((ProgressiveNetworkResponse) response).getEntity().consumeContent();
                onContentConsumed();
            }
            return success;
        } catch (IOException e3) {
            return success;
        }
    }

    @Override
    public final Request.Priority getPriority() {
        return null;
    }

    @Override
    public final void deliverError(VolleyError error) {
    }

    protected ProgressiveRequest() {
        super(0);
    }

    static {
        initStrings(false);
    }

    /**
     * With true, the method first runs the false path, then assigns both fields again, so either
     * argument leaves the same values.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        responsePrefix = ControlledInputStream.decode("");
        errorMessage = ControlledInputStream.decode("");
    }
}
