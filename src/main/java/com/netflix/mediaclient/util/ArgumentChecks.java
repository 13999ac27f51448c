package com.netflix.mediaclient.util;

/**
 * Argument check: a required value that is null fails with the name it was given.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
