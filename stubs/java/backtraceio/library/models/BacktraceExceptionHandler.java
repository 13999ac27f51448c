/*
 * Stand-in for the Backtrace crash-reporting library (backtraceio.library), which is not served here.
 * Only the members that crashreporting.BacktraceCrashReporter calls; it keeps what it is given and sends nothing.
 */
package backtraceio.library.models;

import backtraceio.library.BacktraceClient;

/** Reports an uncaught exception to the client, then hands it on to the handler it replaced. */
public class BacktraceExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final BacktraceClient client;
    public final Thread.UncaughtExceptionHandler previous;

    private BacktraceExceptionHandler(BacktraceClient client) {
        this.client = client;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static void enable(BacktraceClient client) {
        Thread.setDefaultUncaughtExceptionHandler(new BacktraceExceptionHandler(client));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        client.send(throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
