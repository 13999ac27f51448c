/*
 * Condition that looks at whether the holder currently has a handler, logging when it does not.
 */
package retry;

import com.netflix.mediaclient.Log;

import conditions.Condition;

import session.HandlerHolder;

public final class HandlerAvailabilityCheck implements Condition {
    public final HandlerHolder handlerHolder;
    public final AvailabilityDelegate owner;

    /**
     * The owner argument is a StringDecoder, stored under its AvailabilityDelegate interface.
     */
    public HandlerAvailabilityCheck(HandlerHolder handlerHolder, StringDecoder owner) {
        this.handlerHolder = handlerHolder;
        this.owner = owner;
    }

    @Override
    public boolean check(int progress, long startTime) {
        // Both paths return false, so this check alone never lets a task start; any start must
        // come from another condition in the list.
        if (handlerHolder.getHandler() == null) {
            Log.a(tag, message);
            return false;
        }
        // getClass throws NullPointerException when owner is null; its result is not used.
        owner.getClass();
        return false;
    }

    public static String tag;
    public static String message;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        tag = StringDecoder.decode("");
        message = StringDecoder.decode("");
    }
}
