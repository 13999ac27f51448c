package app.status;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;

/**
 * Base status holding a status code and a throwable.
 */
public abstract class StatusBase implements Status {

    /**
     * @return Whether the status code is an error (negative)
     */
    @Override
    public final boolean isError() {
        return statusCode.value < 0;
    }

    /**
     * Identifies whether a status represents success or error.
     * @return Whether a status represents success
     */
    @Override
    public final boolean isSuccess() {
        if (statusCode.value >= 0) {
            // Opaque guard; not entered while state keeps its initial value.
            if ((state ^ 0xa04) != 0) {
                while (true) {
                    int current = state;
                    if (current + 26 != 40) {
                        continue;
                    }
                    state = (current % 75 ^ 0x4da) + current;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * @return Status code for a status event
     */
    @Override
    public final StatusCode getStatusCode() {
        return statusCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;

        if (!(other instanceof StatusBase)) return false;

        StatusBase statusBase = (StatusBase) other;
        return (!(statusCode != statusBase.statusCode))
                && (!(throwable != statusBase.throwable));
    }

    public Throwable throwable;
    public StatusCode statusCode;

    public static int state = 2564;
}
