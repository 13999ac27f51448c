package com.netflix.mediaclient.util;

/**
 * Argument check: a required value that is null fails with the name it was given.
 */
public final class t0_2 {
    private t0_2() {
    }

    public static void a(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
