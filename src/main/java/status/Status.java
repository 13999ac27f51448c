package status;

import app.status.StatusBase;

import com.netflix.mediaclient.StatusCode;

/**
 * The status an error screen shows: its code, its message, and whether the message is to be shown
 * (flagged) instead of the screen's own text.
 */
public final class Status extends StatusBase {
    private final String message;
    private final boolean flagged;

    public Status(StatusCode statusCode, String message, boolean flagged) {
        this.statusCode = statusCode;
        this.message = message;
        this.flagged = flagged;
    }

    public boolean isFlagged() {
        return flagged;
    }

    @Override
    public boolean shouldShowMessage() {
        return flagged;
    }

    @Override
    public boolean isRetryable() {
        return false;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
