/*
 * Routes every level method to one private print, which does nothing until enable() is called.
 * After that it formats the message, appends any stack trace and writes through android.util.Log
 * at the matching priority. The many names per level are aliases with the same effect, and each
 * one's priority is visible in its body.
 */
package com.netflix.mediaclient;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The SDK's logger. Nothing is written until {@link #enable()} turns logging on. A message with
 * arguments is a format; a Throwable given last, or before the message, is written with its stack trace.
 * The one-letter names are the decompiled names of the original levels.
 */
public final class Log {
    /**
     * Public and static, so any caller can also set it back to false to silence all logging.
     */
    public static boolean enabled;

    public static void enable() {
        enabled = true;
    }

    public static void verbose(String tag, String msg, Object... args) { print(android.util.Log.VERBOSE, tag, null, msg, args); }
    /**
     * Variants without arguments pass an empty args array, so their message never goes through
     * String.format and a literal % stays as written.
     */
    public static void trace(String tag, String msg) { print(android.util.Log.VERBOSE, tag, null, msg); }
    public static void debug(String tag, String msg, Object... args) { print(android.util.Log.DEBUG, tag, null, msg, args); }
    public static void debugf(String tag, String msg, Object... args) { print(android.util.Log.DEBUG, tag, null, msg, args); }
    public static void debugFormat(String tag, String msg, Object... args) { print(android.util.Log.DEBUG, tag, null, msg, args); }
    /**
     * Here the Throwable comes before the message and there are no arguments, so the trace is
     * appended without any formatting.
     */
    public static void debugException(String tag, Throwable t, String msg) { print(android.util.Log.DEBUG, tag, t, msg); }
    public static void d(String tag, String msg) { print(android.util.Log.DEBUG, tag, null, msg); }
    public static void a(String tag, String msg, Object... args) { print(android.util.Log.DEBUG, tag, null, msg, args); }
    /**
     * When a Throwable is passed explicitly, a Throwable at the end of args is only a format
     * argument, not a second trace.
     */
    public static void a(String tag, Throwable t, String msg, Object... args) { print(android.util.Log.DEBUG, tag, t, msg, args); }
    public static void info(String tag, String msg, Object... args) { print(android.util.Log.INFO, tag, null, msg, args); }
    public static void infoFormat(String tag, String msg, Object... args) { print(android.util.Log.INFO, tag, null, msg, args); }
    public static void i(String tag, String msg, Object... args) { print(android.util.Log.INFO, tag, null, msg, args); }
    public static void log(String tag, String msg) { print(android.util.Log.INFO, tag, null, msg); }
    public static void write(String tag, String msg) { print(android.util.Log.INFO, tag, null, msg); }
    public static void logFormatted(String tag, String msg, Object... args) { print(android.util.Log.INFO, tag, null, msg, args); }
    public static void warn(String tag, String msg, Object... args) { print(android.util.Log.WARN, tag, null, msg, args); }
    public static void warnf(String tag, String msg, Object... args) { print(android.util.Log.WARN, tag, null, msg, args); }
    public static void w(String tag, String msg) { print(android.util.Log.WARN, tag, null, msg); }
    public static void f(String tag, String msg) { print(android.util.Log.WARN, tag, null, msg); }
    public static void error(String tag, String msg, Object... args) { print(android.util.Log.ERROR, tag, null, msg, args); }
    public static void error(String tag, Throwable t, String msg, Object... args) { print(android.util.Log.ERROR, tag, t, msg, args); }
    public static void errorf(String tag, String msg, Object... args) { print(android.util.Log.ERROR, tag, null, msg, args); }
    public static void errorFormat(String tag, String msg, Object... args) { print(android.util.Log.ERROR, tag, null, msg, args); }
    public static void e(String tag, String msg, Object... args) { print(android.util.Log.ERROR, tag, null, msg, args); }
    /**
     * Takes the Throwable after the message and writes it at ERROR with its stack trace.
     */
    public static void b(String tag, String msg, Throwable t) { print(android.util.Log.ERROR, tag, t, msg); }
    public static void c(String tag, String msg, Object... args) { print(android.util.Log.ERROR, tag, null, msg, args); }
    public static void exception(String tag, String msg, Object... args) { print(android.util.Log.ERROR, tag, null, msg, args); }
    public static void exception(String tag, Throwable t, String msg) { print(android.util.Log.ERROR, tag, t, msg); }
    public static void exceptionf(String tag, Throwable t, String msg) { print(android.util.Log.ERROR, tag, t, msg); }
    public static void exceptionFormat(String tag, Throwable t, String msg) { print(android.util.Log.ERROR, tag, t, msg); }
    /**
     * ASSERT is the highest Android log priority.
     */
    public static void critical(String tag, String msg) { print(android.util.Log.ASSERT, tag, null, msg); }

    /**
     * getStackTraceString below is an alias of this method.
     */
    public static String stackTraceOf(Throwable t) {
        return android.util.Log.getStackTraceString(t);
    }

    public static String getStackTraceString(Throwable t) {
        return stackTraceOf(t);
    }

    /**
     * Example: error(tag, "id %d", 7, ex) finds ex last in args, formats the text "id 7"
     * (String.format ignores the extra argument), then appends a newline and ex's trace.
     */
    private static void print(int priority, String tag, Throwable t, String msg, Object... args) {
        if (!enabled) {
            return;
        }
        // String.valueOf turns a null message into the text "null" instead of failing.
        String text = String.valueOf(msg);
        if (args != null && args.length > 0) {
            // The last argument is taken as the Throwable only when none was passed explicitly. It
            // also stays in args, so the format can still print it with %s.
            if (t == null && args[args.length - 1] instanceof Throwable) {
                t = (Throwable) args[args.length - 1];
            }
            try {
                // Locale.US keeps numbers and decimal marks the same whatever the device's locale.
                text = String.format(Locale.US, text, args);
            } catch (IllegalFormatException ignored) {
                // Not a format: the message stands as it is
            }
        }
        // The stack trace goes after the message, separated by a newline.
        if (t != null) {
            text = text + '\n' + stackTraceOf(t);
        }
        // The tag is passed as text, so a null tag becomes "null".
        android.util.Log.println(priority, String.valueOf(tag), text);
    }
}
