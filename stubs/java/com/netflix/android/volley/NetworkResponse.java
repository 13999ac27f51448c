/*
 * A plain stand-in for the maker's relocated Volley fork (com.netflix.android.volley), which is not served. It
 * hands on to com.android.volley 1.2.1; only the members that the SDK calls are here.
 */
package com.netflix.android.volley;

import java.util.Map;

public class NetworkResponse extends com.android.volley.NetworkResponse {
    @SuppressWarnings("deprecation")
    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
        super(statusCode, data, headers, notModified);
    }
}
