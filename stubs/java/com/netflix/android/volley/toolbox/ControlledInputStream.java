/*
 * A plain stand-in for the maker's relocated Volley fork (com.netflix.android.volley), which is not served. Of the
 * fork's controlled stream only its string decoder is called; the strings stay hidden, so it hands its argument back.
 */
package com.netflix.android.volley.toolbox;

public final class ControlledInputStream {
    public static String decode(String value) {
        return value;
    }
}
