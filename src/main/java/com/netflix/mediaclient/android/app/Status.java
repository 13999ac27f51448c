package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Outcome of an SDK operation: a status code, and for some outcomes a message and whether a retry may help.
 */
public interface Status {
    StatusCode getStatusCode();

    /** @return Whether the status code is not an error (zero or above) */
    boolean isSuccess();

    /** @return Whether the status code is an error (negative) */
    boolean isError();

    boolean isRetryable();

    String getMessage();

    /** @return Whether the message is to be shown to the user instead of the screen's own text */
    default boolean shouldShowMessage() {
        return false;
    }
}
