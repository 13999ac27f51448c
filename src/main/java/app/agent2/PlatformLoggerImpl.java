/*
 * Holds the local logger and the error reporter handed to the logging library at start, each
 * created once in the constructor and given this instance.
 */
package app.agent2;

import app.platform.ErrorReporterImpl;
import app.platform.LocalLoggerImpl;

import com.netflix.cl.Platform;

public final class PlatformLoggerImpl implements Platform.PlatformImpl {
    public final Platform.LocalLogger localLogger;
    public final Platform.ErrorReporter errorReporter;

    public PlatformLoggerImpl() {
        this.localLogger = new LocalLoggerImpl(this);
        this.errorReporter = new ErrorReporterImpl(this);
    }
}
