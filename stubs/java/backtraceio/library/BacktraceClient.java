/*
 * Stand-in for the Backtrace crash-reporting library (backtraceio.library), which is not served here.
 * Only the members that crashreporting.BacktraceCrashReporter calls; it keeps what it is given and sends nothing.
 */
package backtraceio.library;

import android.content.Context;

import backtraceio.library.enums.BacktraceBreadcrumbType;
import backtraceio.library.services.BacktraceMetrics;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BacktraceClient {
    public final BacktraceCredentials credentials;
    public final BacktraceDatabase database;
    public final Map<String, Object> attributes;
    public final BacktraceMetrics metrics = new BacktraceMetrics();
    /** What the client would have sent, in order. */
    public final List<Throwable> reports = new ArrayList<>();
    public final List<String> breadcrumbs = new ArrayList<>();
    public EnumSet<BacktraceBreadcrumbType> breadcrumbTypes;
    public boolean proguard;
    public boolean anr;
    public boolean nativeIntegration;

    public BacktraceClient(Context context, BacktraceCredentials credentials, BacktraceDatabase database,
            Map<String, Object> attributes) {
        this.credentials = credentials;
        this.database = database;
        this.attributes = new HashMap<>(attributes);
    }

    public void enableProguard() {
        proguard = true;
    }

    public void enableBreadcrumbs(Context context, EnumSet<BacktraceBreadcrumbType> types) {
        breadcrumbTypes = types;
    }

    public void enableAnr() {
        anr = true;
    }

    public void enableNativeIntegration() {
        nativeIntegration = true;
    }

    /** Kept only once manual breadcrumbs are enabled, as the library does. */
    public boolean addBreadcrumb(String message) {
        if (breadcrumbTypes == null || !breadcrumbTypes.contains(BacktraceBreadcrumbType.MANUAL)) {
            return false;
        }
        breadcrumbs.add(message);
        return true;
    }

    public void send(Throwable exception) {
        reports.add(exception);
    }
}
