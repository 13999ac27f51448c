package backoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RetryBackoffTest {
    @Test
    public void failuresHoldBackRequestsUntilASuccess() {
        RetryBackoff backoff = new RetryBackoff();
        assertTrue(backoff.shouldRequest());
        // A request that can't succeed on a retry waits a day
        backoff.updateBackoff(400);
        assertFalse(backoff.shouldRequest());
        assertEquals(RetryBackoff.defaultDelayMillis, backoff.computeBackoffMillis(400));
        // A server error waits 2^failures ms plus a random delay, at most 30 minutes
        long serverDelay = backoff.computeBackoffMillis(503);
        assertTrue(serverDelay >= 2 && serverDelay <= RetryBackoff.maxDelayMillis);
        backoff.updateBackoff(404);
        assertEquals(0, backoff.failureCount);
        assertTrue(backoff.shouldRequest());
    }
}
