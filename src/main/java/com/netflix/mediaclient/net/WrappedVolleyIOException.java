package com.netflix.mediaclient.net;

import com.netflix.android.volley.VolleyError;

import java.io.IOException;

// An HTTP failure of an MSL request, thrown as an IOException by the response stream; the Volley error is its cause.
public final class WrappedVolleyIOException extends IOException {
    public WrappedVolleyIOException(VolleyError error) {
        super(error);
    }
}
