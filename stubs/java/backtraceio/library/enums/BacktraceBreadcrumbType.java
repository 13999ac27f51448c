/*
 * Stand-in for the Backtrace crash-reporting library (backtraceio.library), which is not served here.
 * Only the members that crashreporting.BacktraceCrashReporter calls; it keeps what it is given and sends nothing.
 */
package backtraceio.library.enums;

public enum BacktraceBreadcrumbType {
    MANUAL
}
