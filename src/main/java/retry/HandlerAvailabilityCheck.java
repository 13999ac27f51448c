package retry;

import com.netflix.mediaclient.Log;

import conditions.Condition;

import session.HandlerHolder;

public final class HandlerAvailabilityCheck implements Condition {
    public final HandlerHolder state;
    public final AvailabilityDelegate owner;

    public HandlerAvailabilityCheck(HandlerHolder tag, StringDecoder time) {
        this.state = tag;
        this.owner = time;
    }

    @Override
    public boolean check(int progress, long startTime) {
        if (state.getHandler() == null) {
            Log.a(tag, message);
            return false;
        }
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
