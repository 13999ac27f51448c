/*
 * Sends client logging's debug and error lines, with their format arguments, to the SDK's Log
 * under one tag.
 */
package app.platform;

import app.agent2.PlatformLoggerImpl;

import com.netflix.cl.Platform;
import com.netflix.cl.model.LoggingSource;
import com.netflix.mediaclient.Log;

/** Client logging's own log lines, written to the SDK's log. */
public final class LocalLoggerImpl implements Platform.LocalLogger {
    /**
     * Computed once when the class loads, so every line from both methods carries the same tag.
     */
    private static final String logTag = LoggingSource.decode("");
    public final PlatformLoggerImpl platform;

    public LocalLoggerImpl(PlatformLoggerImpl platform) {
        this.platform = platform;
    }

    @Override
    public void debug(String message, Object... args) {
        Log.debug(logTag, message, args);
    }

    @Override
    public void error(String message, Object... args) {
        // Error lines share the debug tag, so one filter catches both levels.
        Log.error(logTag, message, args);
    }
}
