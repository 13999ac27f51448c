package com.netflix.cl.model;

/**
 * The source that client logging names in its log session. Its static methods are the string decoders that the
 * model classes call for their hidden key names; no decoder is written here, so each returns its argument.
 */
public enum LoggingSource {
    sdk;

    public static String decode(String encoded) {
        return encoded;
    }

    public static String resolveKey(String encoded) {
        return encoded;
    }
}
