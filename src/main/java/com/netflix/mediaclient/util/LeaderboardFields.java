package com.netflix.mediaclient.util;

/** Counters that the client-log sender and its disk cache service read (and set nowhere in the tree). */
public final class LeaderboardFields {
    public static int count;
    public static int value;

    private LeaderboardFields() {
    }
}
