/*
 * Computes an uptime-style timestamp by adding the time elapsed since a stored update time to a
 * stored start time. Both times are read from preferences through the client context. The static
 * initializer fills the preference keys and log strings through initStrings before getUptime uses
 * them. mStartTime and mUpdateTime are shared static state that getUptime loads on its first
 * successful read.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

import app.agent.PlatformContextHolder;
import com.netflix.mediaclient.Log;

public abstract class LeaderboardPreviousOccurrence {
    static String key1;
    static String key2;
    static String key3;
    static String logTag;
    public static long mStartTime;
    public static long mUpdateTime;

    static {
        initStrings(false);
    }

    public static long getUptime() {
        // A zero start time means nothing is loaded yet. If no context is available both fields
        // stay zero, so the load is retried on the next call.
        if (mStartTime == 0) {
            if (Log.enabled) {
                Log.verbose(logTag, key3);
            }
            long systemCurrentTimeMillis = System.currentTimeMillis();
            Context applicationContext = null;
            if (PlatformContextHolder.getClientContext() != null) {
                applicationContext = PlatformContextHolder.getClientContext().getContext();
            }
            if (applicationContext != null) {
                // Both prefs default to the current time, so with nothing stored start equals
                // update. For example, start and update of 1000 read 500 ms later give 1500.
                mStartTime = PrefsStore.getLongPref(applicationContext, key1, systemCurrentTimeMillis);
                mUpdateTime = PrefsStore.getLongPref(applicationContext, key2, systemCurrentTimeMillis);
            }
        }
        // A negative value means the clock reads earlier than the stored update time.
        long elapsed = System.currentTimeMillis() - mUpdateTime;
        if (elapsed < 0) {
            // The clock is behind the stored update time; measure from the client's start time instead.
            return mStartTime + (System.currentTimeMillis() - (PlatformContextHolder.getClientContext() != null ? PlatformContextHolder.getClientContext().getStartTime() : 0L));
        }

        return mStartTime + elapsed;
    }

    /**
     * Passing true runs the false branch once and then the same assignments again, so either
     * argument leaves the fields set the same way.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        logTag = StringDecoder.decode("");
        key1 = StringDecoder.decode("");
        key3 = StringDecoder.decode("");
        key2 = StringDecoder.decode("");
    }
}
