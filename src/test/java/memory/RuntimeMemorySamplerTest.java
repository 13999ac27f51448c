package memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.ticker.ThreadGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import session.HandlerHolder2;
import session.ThreadNameSingleton;

@RunWith(RobolectricTestRunner.class)
public class RuntimeMemorySamplerTest {
    @Test
    public void aTickSamplesTheRuntimeMemoryOnlyWhileTheTimerRuns() {
        // The sampling thread's name is hidden (it reads ""): the test takes its place
        ThreadGuard.Companion.setMainThreadName(Thread.currentThread().getName());
        RuntimeMemorySampler sampler = new RuntimeMemorySampler(new HandlerHolder2(), ThreadNameSingleton.instance, 10L);

        sampler.tick();
        assertFalse(sampler.hasSamples());

        sampler.setRunning(true);
        sampler.tick();
        assertTrue(sampler.hasSamples());
        // used, free, total and max memory; their hidden labels are one name here
        assertEquals(4L, sampler.getTrackers().values().iterator().next().getCount());
        assertEquals(1, sampler.snapshot().size());

        sampler.reset();
        assertFalse(sampler.hasSamples());
    }

    @Test
    public void aSecondStartWhileRunningTicksOnce() {
        // The sampling thread's name is hidden (it reads ""), as is the name the guard expects
        ThreadGuard.Companion.setMainThreadName("");
        HandlerHolder2 handlers = new HandlerHolder2();
        ShadowLooper looper = shadowOf(handlers.getHandler().getLooper());
        looper.pause();
        RuntimeMemorySampler sampler = new RuntimeMemorySampler(handlers, ThreadNameSingleton.instance, 10L);

        sampler.start();
        sampler.start();
        looper.idle();

        assertEquals(4L, sampler.getTrackers().values().iterator().next().getCount());
        sampler.stop();
    }
}
