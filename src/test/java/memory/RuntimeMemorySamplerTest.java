package memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ticker.ThreadGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
