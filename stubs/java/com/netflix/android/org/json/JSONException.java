/*
 * A plain stand-in for the maker's relocated org.json (its exception: text that is not JSON), which is not served. Only the members
 * that the SDK calls are here.
 */
package com.netflix.android.org.json;

public class JSONException extends Exception {
    public JSONException(Throwable cause) {
        super(cause);
    }
}
