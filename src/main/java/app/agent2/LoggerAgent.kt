/*
 * Runs a logging agent that owns one single-thread scheduled executor and shares it with its
 * LogEventSender session. start() builds the session and schedules two jobs: a check every minute,
 * and init() 30 seconds later. init() marks the agent started only once and then decides whether
 * to run the session's scan task. start() also registers the session as the Logger event sender
 * and as a listener on its own activity tracker, and gives it a FileCache in a directory under the
 * app files dir.
 */
package app.agent2

import app.agent.AgentManager
import app.agent.BaseAgent
import app.device.DeviceTracker
import app.filecache.FileCache
import app.status.ActivityLifecycleTracker
import android.text.format.DateUtils
import app.status.StatusCodes
import com.netflix.cl.ExtLogger
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.SessionUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class LoggerAgent(context: PlatformClientContext, private val config: PlatformLoggerImpl, parentScope: List<String>) :
    BaseAgent(context, parentScope), LazySessionHolder {

    companion object {
        private val threadFactory = NamedThreadFactory()

        private fun init(agent: LoggerAgent) {
            // Locking on the started flag makes the check and the set one step, so a second init()
            // logs a warning and returns instead of running the send path again.
            synchronized(agent.started) {
                if (agent.started.get()) {
                    Log.w(LogEventSender.decode(""), LogEventSender.decode(""))
                    return
                }
                Log.d(LogEventSender.decode(""), LogEventSender.decode(""))

                agent.started.set(true)
            }

            val sender = agent.session
            sender.safeQueue.refresh()

            // lastSent is read before ensureConfig(), but the branch below tests lastRunMillis
            // after that call; a value of zero or less means there was no earlier run, so the send
            // goes ahead.
            val lastSent = sender.lastRunMillis
            sender.ensureConfig()
            val interval = DateUtils.DAY_IN_MILLIS

            // Skip the send while the last one is less than a day old
            if (sender.lastRunMillis <= 0) {
                Log.d(LogEventSender.decode(""), LogEventSender.decode(""))
            } else if (System.currentTimeMillis() < (lastSent + interval)) {
                if (Log.enabled) {
                    // Integer division by HOUR_IN_MILLIS reports lastSent in whole hours, so
                    // 7,200,000 ms shows as 2.
                    val message = StringBuilder(LogEventSender.decode("")).append(lastSent / DateUtils.HOUR_IN_MILLIS).append(LogEventSender.decode("")).toString()
                    Log.d(LogEventSender.decode(""), message)
                }
                Log.d(LogEventSender.decode(""), LogEventSender.decode(""))
                return
            } else {
                val message = StringBuilder(LogEventSender.decode("")).append(lastSent / DateUtils.HOUR_IN_MILLIS).append(LogEventSender.decode("")).toString()
                Log.d(LogEventSender.decode(""), message)
            }

            // When the queue asks for a delay, the scan runs 15 seconds later on the shared
            // scheduler; otherwise it is queued to run as soon as that single thread is free.
            if (sender.safeQueue.shouldDelay()) {
                sender.executor.schedule(sender.scanTask, 15L, TimeUnit.SECONDS)
            } else {
                sender.executor.execute(sender.scanTask)
            }
        }

        /**
         * Runs every minute on the scheduler but only logs, with one extra line when the queue has
         * pending work; it sends nothing itself.
         */
        private fun runPeriodicCheck(agent: LoggerAgent) {
            Log.d(LogEventSender.decode(""), LogEventSender.decode(""))

            val sender = agent.session
            if (sender.safeQueue.hasPending()) {
                Log.d(LogEventSender.decode(""), LogEventSender.decode(""))
            }

            Log.d(LogEventSender.decode(""), LogEventSender.decode(""))
        }
    }

    @JvmField val counter = AtomicInteger()
    private val started = AtomicBoolean(false)
    /**
     * Assigned in start(); reading it before then throws UninitializedPropertyAccessException.
     */
    override lateinit var session: LogEventSender

    private lateinit var scheduler: ScheduledExecutorService
    private val periodicTask = Runnable { runPeriodicCheck(this) }
    @JvmField val tracker = DeviceTracker()

    override fun getAgentName(): String = LogEventSender.decode("")

    override fun start() {
        Log.d(LogEventSender.decode(""), LogEventSender.decode(""))

        session = LogEventSender(appContext, getController())

        Log.d(LogEventSender.decode(""), LogEventSender.decode(""))
        scheduler = Executors.newSingleThreadScheduledExecutor(threadFactory)

        Log.d(LogEventSender.decode(""), LogEventSender.decode(""))
        // The one-minute delay applies both before the first run and between runs, measured from
        // the end of each run.
        scheduler.scheduleWithFixedDelay(periodicTask, DateUtils.MINUTE_IN_MILLIS, DateUtils.MINUTE_IN_MILLIS, TimeUnit.MILLISECONDS)
        // init() runs on the same single thread as the periodic check, so the two never overlap.
        scheduler.schedule(Runnable { init(this) }, 30L, TimeUnit.SECONDS)
        // The session reuses this scheduler, so its scan task shares that one thread with init()
        // and the periodic check.
        session.executor = scheduler

        Logger.setEventSender(session)
        Log.d(LogEventSender.decode(""), LogEventSender.decode(""))

        session.activityTracker.addListener(session)
        Log.d(LogEventSender.decode(""), LogEventSender.decode(""))

        Log.d(LogEventSender.decode(""), LogEventSender.decode(""))
        // The result of mkdirs() is ignored, so an existing directory is simply reused.
        val fileDir = File(session.context.filesDir, LogEventSender.decode("")).apply { this.mkdirs() }
        session.diskCache = FileCache(fileDir)
        Log.d(LogEventSender.decode(""), LogEventSender.decode(""))

        checkNotNull(config) { LogEventSender.decode("") }
        val activityTracker: ActivityLifecycleTracker = (getController() as AgentManager).activityTracker
        // Reports OK to the base agent only after the session, scheduler and cache have been set
        // up.
        this.onStatusChanged(StatusCodes.OK)
        Log.d(LogEventSender.decode(""), LogEventSender.decode(""))
    }

    fun reinitialize() {
        Log.d(LogEventSender.decode(""), LogEventSender.decode(""))
        synchronized(SessionUtils::class.java) {
        }
        SessionUtils.reset()

        // Accessing the session fails if start() has not run yet
        session.javaClass
        ExtLogger.reinitForVppa()
    }
}
