package app.platform;

import app.agent2.PlatformLoggerImpl;

import com.netflix.cl.Platform;

/** Client logging's error reporter for the platform (the interface asks for nothing yet). */
public final class ErrorReporterImpl implements Platform.ErrorReporter {
    public final PlatformLoggerImpl platform;

    public ErrorReporterImpl(PlatformLoggerImpl platform) {
        this.platform = platform;
    }
}
