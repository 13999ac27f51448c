/*
 * A plain stand-in for the maker's relocated Volley fork (com.netflix.android.volley), which is not served. It
 * hands on to com.android.volley 1.2.1; only the members that the SDK calls are here.
 */
package com.netflix.android.volley;

/** A Volley request whose errors reach it as the fork's errors. */
public abstract class Request<T> extends com.android.volley.Request<T> {
    protected Request(int method, String url) {
        super(method, url, null);
    }

    @Override
    public final void deliverError(com.android.volley.VolleyError error) {
        deliverError(VolleyError.of(error));
    }

    public abstract void deliverError(VolleyError error);
}
