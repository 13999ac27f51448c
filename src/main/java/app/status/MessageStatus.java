package app.status;

import com.netflix.mediaclient.StatusCode;

/**
 * Status carrying a message and a retryable flag.
 */
public final class MessageStatus extends StatusBase {
    public String message;
    public static String nullStatusMessage;
    public boolean retryable;
    public static String toStringPrefix;

    /**
     * Class constructor. Populates status code.
     * @param statusCode Status information
     */
    public MessageStatus(StatusCode statusCode) {
        if (statusCode == null) throw new IllegalArgumentException(nullStatusMessage);

        this.statusCode = statusCode;
    }

    /**
     * @return Retryable status value
     */
    @Override
    public final boolean isRetryable() {
        return retryable;
    }

    /**
     * @return Status message
     */
    @Override
    public final String getMessage() {
        return message;
    }

    /**
     * @return String status message
     */
    @Override
    public final String toString() {
        return toStringPrefix + statusCode;
    }

    static {
        initStrings(false);
    }

    public static void initStrings(boolean shuffle) {
        if (shuffle) initStrings(false);

        toStringPrefix = StatusCodeStatus.decodeString("");
        nullStatusMessage = StatusCodeStatus.decodeString("");
    }
}
