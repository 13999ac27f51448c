package com.netflix.mediaclient.util;

/** The signed-in user's logging state, reset when the user signs out (the logging agent's reinitialize). */
public final class SessionUtils {
    private SessionUtils() {
    }

    // The client-log sender's counters start again for the next user.
    public static synchronized void reset() {
        LeaderboardFields.count = 0;
        LeaderboardFields.value = 0;
    }
}
