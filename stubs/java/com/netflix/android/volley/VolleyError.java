/*
 * A plain stand-in for the maker's relocated Volley fork (com.netflix.android.volley), which is not served. It
 * hands on to com.android.volley 1.2.1; only the members that the SDK calls are here.
 */
package com.netflix.android.volley;

public class VolleyError extends com.android.volley.VolleyError {
    public VolleyError() {
    }

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }

    public VolleyError(NetworkResponse response) {
        super(response);
    }

    /** The fork's error for an error that Volley gives. */
    static VolleyError of(com.android.volley.VolleyError error) {
        if (error instanceof VolleyError) {
            return (VolleyError) error;
        }
        Throwable cause = error.getCause() != null ? error.getCause() : error;
        if (error instanceof com.android.volley.NoConnectionError) {
            return new NoConnectionError(cause);
        }
        com.android.volley.NetworkResponse response = error.networkResponse;
        if (error instanceof com.android.volley.ServerError && response != null) {
            return new ServerError(new NetworkResponse(response.statusCode, response.data, response.headers, response.notModified));
        }
        return new VolleyError(cause);
    }
}
