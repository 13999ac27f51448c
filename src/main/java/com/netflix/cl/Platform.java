package com.netflix.cl;

import com.netflix.cl.model.LoggingSource;
import com.netflix.mediaclient.Log;

/**
 * What client logging takes from the platform it runs on: the platform that {@link Logger#start} was given, the
 * clock, a local logger (the SDK's log) and the names of its source and schema.
 */
public final class Platform {
    static String logTag;
    private static PlatformImpl platform;

    private static final LocalLogger localLogger = new LocalLogger() {
        @Override
        public void debug(String message, Object... args) {
            Log.debug(logTag, message, args);
        }

        @Override
        public void error(String message, Object... args) {
            Log.error(logTag, message, args);
        }
    };

    static {
        logTag = LoggingSource.decode("");
    }

    private Platform() {
    }

    /** The platform's side of client logging. */
    public interface PlatformImpl {
    }

    public interface LocalLogger {
        void debug(String message, Object... args);

        void error(String message, Object... args);
    }

    public interface ErrorReporter {
    }

    /** The schema that the logged events follow. */
    public enum LoggingSchema {
        mobile
    }

    static void setPlatform(PlatformImpl started) {
        platform = started;
    }

    public static PlatformImpl getPlatform() {
        return platform;
    }

    public static LocalLogger getLocalLogger() {
        return localLogger;
    }

    public static long getCurrentTimeInMs() {
        return System.currentTimeMillis();
    }

    public static LoggingSource getLoggingSource() {
        return LoggingSource.sdk;
    }

    public static LoggingSchema getLoggingSchema() {
        return LoggingSchema.mobile;
    }
}
