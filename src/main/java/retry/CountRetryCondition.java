/*
 * Condition that passes once the task's own progress count reaches a threshold, logging the count
 * and the threshold either way.
 */
package retry;

import com.netflix.mediaclient.Log;

import conditions.Condition;

public class CountRetryCondition implements Condition {
    public final ConditionalTask task;
    public final int threshold;

    public CountRetryCondition(ConditionalTask task, int threshold) {
        this.task = task;
        this.threshold = threshold;
    }

    @Override
    public boolean check(int progress, long startTime) {
        // The progress argument is ignored; the count is read from the task itself, so it reflects
        // getProgress at the moment of the check.
        int count = task.getProgress();
        // The threshold is inclusive: with threshold 3, a count of 3 or more passes and a count of
        // 2 fails.
        if (count >= threshold) {
            Log.a(task.tag, countMessage +
                    count + thresholdMessage + threshold);
            return true;
        }
        Log.a(task.tag, tag + count + failMessage + threshold);
        return false;
    }

    public static String failMessage;
    public static String tag;
    public static String thresholdMessage;
    public static String countMessage;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        tag = StringDecoder.decode("");
        countMessage = StringDecoder.decode("");
        thresholdMessage = StringDecoder.decode("");
        failMessage = StringDecoder.decode("");
    }
}
