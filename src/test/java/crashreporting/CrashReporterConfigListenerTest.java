/*
 * Checks that a crash reporter tells its listener about a new config when the app comes to the
 * foreground and again when it leaves. The reporter's other callbacks are no-ops.
 */
package crashreporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.status.ActivityLifecycleListener;

import com.netflix.games.performance.crashreporting.CrashReporterConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterConfigListenerTest {
    @Test
    public void listenerIsToldWhenTheAppComesToTheForegroundAndLeavesIt() {
        BaseCrashReporter reporter = new BaseCrashReporter() {
            @Override
            public void addAttribute(String key, String value) {
            }

            @Override
            public void leaveBreadcrumb(String breadcrumb) {
            }

            @Override
            public void logHandledException(Throwable e) {
            }
        };
        // The version "1.0" given here is expected to carry over into the configs the listener
        // receives.
        reporter.setConfig(new CrashReporterConfig("token", "app", "1.0", 1, "device", "build", null, true));
        List<CrashReporterConfig> told = new ArrayList<>();
        reporter.setListener(told::add);
        // An empty listener is enough, since the reporter only needs something to pass to onStart
        // and onStop.
        ActivityLifecycleListener tracker = new ActivityLifecycleListener() {
        };

        reporter.onStart(tracker);
        reporter.onStop(tracker);

        assertEquals(2, told.size());
        // onStart gives a config whose isBPlaying is false, and onStop gives one whose isBPlaying
        // is true. The last config the listener got is the one the reporter keeps.
        assertFalse(told.get(0).isBPlaying());
        assertTrue(told.get(1).isBPlaying());
        assertEquals("1.0", told.get(1).getApplicationVersion());
        assertEquals(told.get(1), reporter.getConfig());
    }
}
