/*
 * Condition that passes once more than timeoutMs have elapsed since the start time the caller
 * passes in, logging the elapsed time either way.
 */
package retry;

import android.os.SystemClock;

import com.netflix.mediaclient.Log;

import conditions.Condition;

public class ElapsedTimeCondition implements Condition {
    public final ConditionalTask task;
    public final long timeoutMs;

    public ElapsedTimeCondition(ConditionalTask task, long timeoutMs) {
        this.task = task;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public boolean check(int progress, long startTime) {
        // startTime must come from the elapsedRealtime clock; ConditionalTask supplies its own
        // startTime here.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        // The comparison is strict: with timeoutMs 5000, an elapsed time of 5000 fails and 5001
        // passes.
        if (elapsed > timeoutMs) {
            Log.a(task.tag, elapsedMsg + elapsed + timeoutMsg + timeoutMs);
            return true;
        }
        Log.a(task.tag, elapsedMsg + elapsed + failMsg + timeoutMs);
        return false;
    }

    public static String timeoutMsg;
    public static String elapsedMsg;
    public static String failMsg;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        failMsg = StringDecoder.decode("");
        elapsedMsg = StringDecoder.decode("");
        timeoutMsg = StringDecoder.decode("");
    }
}
