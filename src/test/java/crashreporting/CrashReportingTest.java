/*
 * Follows crash data from the app into the reporting code. The first test installs the crash
 * handler, feeds it an uncaught exception and checks the stored crash. It then swaps the client
 * logger's sender for a recorder to see what the next start logs. The second test wires a
 * Backtrace reporter under CrashReporterService and checks that calls reach the Backtrace client.
 */
package crashreporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import app.agent2.CrashHandlerInstaller;
import app.agent2.LoggingBootstrap;
import app.status.ActivityLifecycleTracker;
import app.tracking.ConfigSource;

import backtraceio.library.BacktraceClient;
import backtraceio.library.models.BacktraceExceptionHandler;

import com.netflix.cl.EventSender;
import com.netflix.cl.Logger;
import com.netflix.cl.model.envelope.LoggingEnvelope;
import com.netflix.cl.model.event.discrete.LastAppCrashed;
import com.netflix.games.performance.crashreporting.CrashReporterConfig;
import com.netflix.mediaclient.util.PrefsStore;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {
    /**
     * JUnit makes a new instance for each test, so this field holds the handler from before that
     * test. restoreHandler puts it back, because both tests replace the default handler.
     */
    private final Thread.UncaughtExceptionHandler systemHandler = Thread.getDefaultUncaughtExceptionHandler();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(systemHandler);
    }

    // The next start's client log (LoggingBootstrap.startLogging, as the platform's creation calls it) reports the
    // stored crash as LastAppCrashed and forgets it.
    @Test
    public void uncaughtCrashIsStoredHandedOnAndReportedAtTheNextStart() {
        List<Throwable> passedOn = new ArrayList<>();
        // The recorder is set before install, so the installed handler finds it as the previous
        // handler and passes the crash on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> passedOn.add(throwable));
        CrashHandlerInstaller.install(new StringDecoder(context)); // as GameAppInitializer.registerContext does
        IllegalStateException crash = new IllegalStateException("boom");

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of(crash), passedOn);
        assertNotNull(PrefsStore.getStringPref(context, CrashHandlerInstaller.crashLogKey, null));

        List<Object> logged = new ArrayList<>();
        // The logger's current sender is read by reflection before the swap, so it can be put back
        // afterwards.
        EventSender platformSender = ReflectionHelpers.getField(Logger.INSTANCE, "sender");
        Logger.INSTANCE.setEventSender(new EventSender() {
            @Override
            public void send(LoggingEnvelope envelope) {
                // The envelope's currentState map holds the logged events as its values, so the
                // recorder keeps all of them.
                logged.addAll(ReflectionHelpers.<Map<Long, ?>>getField(envelope, "currentState").values());
            }

            @Override
            public void sendWithProfile(LoggingEnvelope envelope, String profileGuid) {
                // Envelopes sent with a profile are recorded through send as well.
                send(envelope);
            }
        });
        LoggingBootstrap.startLogging(context);
        Logger.INSTANCE.flush();
        // The saved sender is written straight back into the field, so Logger.INSTANCE is left as
        // it was.
        ReflectionHelpers.setField(Logger.INSTANCE, "sender", platformSender);
        assertTrue(logged.stream().anyMatch(LastAppCrashed.class::isInstance));
        assertNull(PrefsStore.getStringPref(context, CrashHandlerInstaller.crashLogKey, null));
    }

    @Test
    public void breadcrumbsHandledExceptionsAndAttributesReachTheReporter() {
        // A dynamic proxy gives a PlatformClientContext whose every call returns the application
        // context.
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker((PlatformClientContext) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {PlatformClientContext.class}, (proxy, method, args) -> context));
        BacktraceCrashReporter reporter = (BacktraceCrashReporter) AgentTypeC.getInstance();
        reporter.initialize(context, tracker, "token");
        // initialize installs a BacktraceExceptionHandler as the default handler. Its client is
        // where breadcrumbs, attributes and reports end up.
        BacktraceClient client = ((BacktraceExceptionHandler) Thread.getDefaultUncaughtExceptionHandler()).client;
        CrashReporterService service = new CrashReporterService(context, reporter, new ConfigSource());
        List<CrashReporterConfig> told = new ArrayList<>();
        service.registerConfigChangeListener(told::add);

        service.leaveBreadcrumb("level 3 started");
        service.addAttribute("level", "3");
        RuntimeException handled = new RuntimeException("handled");
        service.logHandledException(handled);
        // The activity is built but not created. Telling the tracker it started is enough to
        // produce one config change.
        tracker.onActivityStarted(Robolectric.buildActivity(Activity.class).get());

        assertEquals(List.of("level 3 started"), client.breadcrumbs);
        assertEquals("3", client.attributes.get("level"));
        // The attribute is stored both on the client and in its database.
        assertEquals("3", client.database.attributes.get("level"));
        assertEquals(List.of(handled), client.reports);
        assertEquals(1, told.size());
        assertFalse(told.get(0).isBPlaying());
        assertSame(told.get(0), service.getCrashReporterConfig());
    }
}
