/*
 * Tracks consecutive failed requests and decides when the next request may be sent. Callers ask
 * shouldRequest before sending and pass each response status to updateBackoff, which either resets
 * the count or bumps it and moves nextRetryTimeMillis forward.
 */
package backoff;

import com.google.firebase.installations.Utils;

import java.util.concurrent.TimeUnit;

public class RetryBackoff {

    public static final long defaultDelayMillis = TimeUnit.HOURS.toMillis(24);
    public static final long maxDelayMillis = TimeUnit.MINUTES.toMillis(30);

    public int failureCount;
    public long nextRetryTimeMillis;
    public final Utils utils;

    public RetryBackoff() {
        this.utils = Utils.getInstance();
    }

    public static boolean isRetryableStatus(int status) {
        return status == 429 || (status >= 500 && status < 600);
    }

    public static boolean isSuccessOrClientError(int status) {
        return (status >= 200 && status < 300) || status == 401 || status == 404;
    }

    public final synchronized long computeBackoffMillis(int code) {
        // Non-retryable statuses get the fixed 24-hour delay, which is not capped by
        // maxDelayMillis.
        if (!isRetryableStatus(code)) {
            return defaultDelayMillis;
        }
        // Uses the already-incremented count, e.g. failureCount 3 gives 8 plus the random delay
        // from Utils, capped at 1,800,000 ms.
        return (long) Math.min(Math.pow(2, this.failureCount) + utils.getRandomDelayForSyncPrevention(), maxDelayMillis);
    }

    public synchronized boolean shouldRequest() {
        return this.failureCount == 0 || this.utils.currentTimeInMillis() > this.nextRetryTimeMillis;

    }

    public final synchronized void resetBackoff() {
        this.failureCount = 0;
    }

    public synchronized void updateBackoff(int status) {
        if (isSuccessOrClientError(status)) {
            resetBackoff();
            return;
        }
        // A status such as 400 lands here too and increments the count, but gets the 24-hour
        // delay.
        this.failureCount++;
        long timeToAdd = computeBackoffMillis(status);
        this.nextRetryTimeMillis = utils.currentTimeInMillis() + timeToAdd;
    }

}
