/*
 * Stand-in for the Backtrace crash-reporting library (backtraceio.library), which is not served here.
 * Only the members that crashreporting.BacktraceCrashReporter calls; it keeps what it is given and sends nothing.
 */
package backtraceio.library.services;

import backtraceio.library.models.BacktraceMetricsSettings;

public class BacktraceMetrics {
    public BacktraceMetricsSettings settings;

    public void enable(BacktraceMetricsSettings settings) {
        this.settings = settings;
    }
}
