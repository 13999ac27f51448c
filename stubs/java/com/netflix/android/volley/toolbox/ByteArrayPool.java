/*
 * A plain stand-in for the maker's relocated Volley fork (com.netflix.android.volley), which is not served. It
 * hands on to com.android.volley 1.2.1; only the members that the SDK calls are here.
 */
package com.netflix.android.volley.toolbox;

public class ByteArrayPool extends com.android.volley.toolbox.ByteArrayPool {
    public ByteArrayPool(int sizeLimit) {
        super(sizeLimit);
    }
}
