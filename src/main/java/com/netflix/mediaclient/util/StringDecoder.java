package com.netflix.mediaclient.util;

/**
 * The string decoder of this package. The strings stay hidden: each is handed back as it is.
 */
public abstract class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
