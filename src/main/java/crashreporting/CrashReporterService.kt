/*
 * Exposes the crash reporter through the CrashReportingService interface by downcasting the
 * injected reporter and delegating to it. The reporter must be a BacktraceCrashReporter, or the
 * casts throw ClassCastException on first use. Handled exceptions go to both the reporter and the
 * crash handler installer.
 */
package crashreporting

import android.content.Context
import app.agent2.CrashHandlerInstaller
import app.tracking.ConfigNode
import app.tracking.ConfigSource
import com.netflix.games.performance.crashreporting.ConfigChangeListener
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.games.performance.crashreporting.CrashReportingService

class CrashReporterService(
    private val context: Context,
    private val reporter: AgentTypeB,
    source: ConfigSource
) : CrashReportingService {
    private val handler: ConfigNode = source

    companion object {
        private var forceCrashMessage: String = ""

        /**
         * Runs once, when the companion is first loaded, so forceCrash always has its message.
         */
        init {
            initStrings(false)
        }

        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            forceCrashMessage = StringDecoder.decode("")
        }
    }


    override fun addAttribute(key: String, value: String) {
        (reporter as BacktraceCrashReporter).addAttribute(key, value)
    }

    override fun forceCrash() {
        // Always throws, so nothing after a call to it runs.
        throw RuntimeException(forceCrashMessage)
    }

    override fun getCrashReporterConfig(): CrashReporterConfig {
        return (reporter as BaseCrashReporter).config
    }

    override fun getSymbolicationId(): String {
        return (reporter as BaseCrashReporter).symbolicationId
    }

    override fun leaveBreadcrumb(breadcrumb: String) {
        (reporter as BacktraceCrashReporter).leaveBreadcrumb(breadcrumb)
    }

    override fun logHandledException(e: Throwable) {
        (reporter as BacktraceCrashReporter).logHandledException(e)
        // Runs after the Backtrace send, so a failed cast on the line above skips it as well.
        CrashHandlerInstaller.reportException(e)
    }

    /**
     * Replaces any earlier listener, since only one is held at a time.
     */
    override fun registerConfigChangeListener(listener: ConfigChangeListener) {
        (reporter as BaseCrashReporter).listener = listener
    }
}
