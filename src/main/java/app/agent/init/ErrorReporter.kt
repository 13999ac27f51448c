/*
 * Starts one agent and turns a failure during start into reports plus a status change instead of a
 * thrown error. run() logs, stamps the start time, then calls start(). If that throws, the failure
 * goes to the crash reporter as a breadcrumb and handled exception, then to the log and the event
 * logger, and last to the agent as AGENT_START_FAILED.
 */
package app.agent.init

import app.agent.BaseAgent
import app.status.StatusCodes
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import crashreporting.BacktraceCrashReporter

class ErrorReporter(val agent: BaseAgent) {
    suspend fun run() {
        val agentName = agent.agentName
        Log.a(logTag, startLogPrefix + agentName)
        // Stamped before start() is called, so the recorded time covers the whole start attempt.
        agent.startTime = System.currentTimeMillis()
        try {
            agent.start()
        } catch (throwable: Throwable) {
            // Catching Throwable means errors land here too; nothing is rethrown, so run() returns
            // normally after a failed start.
            val message = errorPrefix + agent.agentName
            val breadcrumbLogger = agent.breadcrumbLogger
            val breadcrumb = message + separator + throwable.message
            // The breadcrumb logger is used as a BacktraceCrashReporter here and again below, so
            // the agent must supply that type.
            val crashReporter = breadcrumbLogger as BacktraceCrashReporter
            crashReporter.leaveBreadcrumb(breadcrumb)
            val handledLogger = agent.breadcrumbLogger as BacktraceCrashReporter
            handledLogger.logHandledException(throwable)
            Log.a(logTag, throwable, message, *arrayOfNulls<Any>(0))
            val statusCodes = StatusCodes.AGENT_START_FAILED
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.drm,
                    ErrorDetails(message, statusCodes.statusCode.name, null, Log.stackTraceOf(throwable), null),
                    NetflixPlatformProvider.gamePlaySessionId
                )
            )
            // Reported only after every log and event, so whoever reacts to the status change sees
            // a failure that is already recorded.
            agent.onStatusChanged(statusCodes)
        }
    }

    companion object {
        lateinit var startLogPrefix: String
        lateinit var nullMessage: String
        lateinit var errorPrefix: String
        lateinit var logTag: String
        lateinit var separator: String
        lateinit var stateErrorMessage: String

        init {
            initStrings(false)
        }

        fun initStrings(rerun: Boolean) {
            if (rerun) {
                initStrings(false)
            }
            startLogPrefix = GraphQlPrefetcher.decode("")
            nullMessage = GraphQlPrefetcher.decode("")
            errorPrefix = GraphQlPrefetcher.decode("")
            logTag = GraphQlPrefetcher.decode("")
            separator = GraphQlPrefetcher.decode("")
            stateErrorMessage = GraphQlPrefetcher.decode("")
        }
    }
}
