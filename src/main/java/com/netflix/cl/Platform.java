package com.netflix.cl;

import android.util.Log;

import com.netflix.cl.model.LoggingSource;

import java.util.Arrays;

/**
 * What client logging takes from the platform it runs on: the platform that {@link Logger#start} was given, the
 * clock, a local logger and the names of its source and schema.
 */
public final class Platform {
    static String logTag;
    private static PlatformImpl platform;

    private static final LocalLogger localLogger = new LocalLogger() {
        @Override
        public void debug(String message, Object... args) {
            Log.d(logTag, withArgs(message, args));
        }

        @Override
        public void error(String message, Object... args) {
            Log.e(logTag, withArgs(message, args));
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

    private static String withArgs(String message, Object... args) {
        return args == null || args.length == 0 ? message : message + ' ' + Arrays.toString(args);
    }
}
