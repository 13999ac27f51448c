/*
 * Checks ConditionalTask through a Batch subclass that reports pending as its progress and records
 * what setRunning is told. tryStart refuses before enable, and with no conditions the checks hold.
 */
package retry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ConditionalTaskTest {
    static class Batch extends ConditionalTask {
        int pending;
        boolean started;

        @Override
        public int getProgress() {
            return pending;
        }

        @Override
        public void setRunning(boolean shouldRun) {
            started = shouldRun;
        }
    }

    @Test
    public void startsOnlyWhenEnabledAndACountOrTimeConditionHolds() {
        Batch batch = new Batch();
        assertFalse(batch.tryStart());
        batch.enable();
        assertTrue(batch.checkConditions());

        batch.addCondition(new CountRetryCondition(batch, 3));
        batch.addCondition(new ElapsedTimeCondition(batch, 60_000));
        batch.pending = 2;
        // Two pending is below the count condition's 3 and the time has not passed; at 3 tryStart
        // succeeds and calls setRunning(true).
        assertFalse(batch.tryStart());
        batch.pending = 3;
        assertTrue(batch.tryStart());
        assertTrue(batch.started);

        // Below the count, the time since the start lets it run
        batch.pending = 0;
        // Advancing the looper clock two minutes satisfies the time condition with pending at 0,
        // so one condition holding is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(batch.checkConditions());
    }
}
