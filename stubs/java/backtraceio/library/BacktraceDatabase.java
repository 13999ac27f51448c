/*
 * Stand-in for the Backtrace crash-reporting library (backtraceio.library), which is not served here.
 * Only the members that crashreporting.BacktraceCrashReporter calls; it keeps what it is given and sends nothing.
 */
package backtraceio.library;

import android.content.Context;

import backtraceio.library.models.database.BacktraceDatabaseSettings;

import java.util.HashMap;
import java.util.Map;

public class BacktraceDatabase {
    public final BacktraceDatabaseSettings settings;
    public final Map<String, Object> attributes = new HashMap<>();

    public BacktraceDatabase(Context context, BacktraceDatabaseSettings settings) {
        this.settings = settings;
    }

    public void addAttribute(String key, Object value) {
        attributes.put(key, value);
    }
}
