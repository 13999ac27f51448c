/*
 * Builds the platform from two lists of agents, starts them in dependency order and tells
 * listeners the platform's final status once. The constructor links every agent to a shared
 * AgentManager and builds an AgentGraph. start() checks that graph, arms a 90-second timeout and
 * initializes the root agents with platformListener. The first call to onPlatformReady, from an
 * agent's status or from the timeout, stores readyState and sets readyFlag. It then notifies and
 * clears the queued listeners. Later listeners get the stored status at once, and the main-thread
 * Handler serializes these callbacks.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import app.agent.AgentGraph
import app.agent.AgentListener
import app.agent.AgentManager
import app.agent.AgentStatusHandler
import app.agent.AgentStatusHolder
import app.agent.BaseAgent
import app.agent.DebugLogger
import app.agent.PeriodicReceiver
import app.agent.PlatformContextHolder
import app.agent.ServiceMap
import app.agent2.LazySessionHolder
import app.agent2.LoggerAgent
import app.agent2.LogEventSender as LoggingSession
import app.agent2.NetworkStateMonitor
import app.filecache.CacheEntry
import app.filecache.FileCache
import app.status.StatusCodes
import app.template.TemplateBuilder
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformFactory.ut
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.AppUtils
import com.netflix.mediaclient.util.LanguageUpdater
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class NetflixPlatformImpl(
    private val clientContext: PlatformClientContext,
    agents: List<Agent>,
    otherAgents: List<Agent>
) : NetflixPlatform {
    internal val agentRegistry: AgentManager
    internal val agentGraph: AgentGraph
    private var readyState: AgentStatusHolder
    internal val handler: Handler
    /**
     * Set once a final status has been delivered; it makes every later delivery a no-op.
     */
    private val readyFlag = AtomicBoolean(false)
    private val readyListeners: MutableSet<AgentListener>
    /**
     * Set while a start is running and cleared in onPlatformReady, so start() can't run twice at
     * the same time.
     */
    private val startInProgress = AtomicBoolean(false)

    /**
     * Posted by start() and removed by onPlatformReady; it only fires if no status arrived within
     * the delay.
     */
    private val timeoutTask = Runnable { onTimeout() }

    private val platformListener = AgentStatusHandler(this)

    private val networkReceiver = PeriodicReceiver(this)

    internal var startTimeMillis: Long = 0

    init {
        readyState = AgentStatusHolder(StatusCodes.PENDING, null)
        readyListeners = ConcurrentHashMap.newKeySet()
        // Must run on the main thread, because onPlatformReady asserts it and the timeout runs on
        // this main-looper handler.
        ThreadUtils.assertMainThread()
        handler = Handler(Looper.getMainLooper())
        agentRegistry = AgentManager(clientContext,agents)
        // Needs agentRegistry from the line above, because each agent gets it as its controller.
        attachAgents(agents, otherAgents)
        agentGraph = AgentGraph(agents, otherAgents)
        PlatformContextHolder.setClientContext(clientContext)
        AppUtils.init(clientContext.getContext())
    }
    /**
     * Start the platform by validating the agent dependencies and initializing
     * all agents that have no dependencies.
     */
    @Synchronized
    override fun start() {
        // getAndSet claims the start in one atomic step, so a second caller sees true and returns.
        if (startInProgress.getAndSet(true)) {
            Log.d(ut(""), ut(""))
            return
        }
        // Once a status has been delivered, starting again is refused.
        if (readyFlag.get()) {
            Log.warn(ut(""), ut(""))
            return
        }
        Log.d(ut(""), ut(""))
        startTimeMillis = System.currentTimeMillis()
        // standalone agents must not have dependencies
        for (agent in agentGraph.initialAgentList) {
            // Agents in initialAgentList are treated as standalone and may not declare
            // dependencies.
            if (agent.dependencies.isNotEmpty()) {
                throw IllegalArgumentException(ut(""))
            }
        }
        // check for recursive config
        for (agent in agentGraph.agentsByName.values) {
            val agentName = agent.agentName
            if (agent.dependencies.isEmpty()) {
                Log.info(ut(""), ut(""), agentName)
                continue
            }
            for (dependencyName in agent.dependencies) {
                // An agent that names itself as a dependency is rejected; this comparison ignores
                // case.
                if (agentName.equals(dependencyName, ignoreCase = true)) {
                    throw IllegalArgumentException(ut(""))
                }
                // A dependency that isn't a registered agent name fails the start, and the message
                // names both agents.
                val dependency = agentGraph.agentsByName[dependencyName]
                    ?: throw IllegalArgumentException(
                        StringBuilder(ut(""))
                            .append(agent.agentName)
                            .append(ut("")).append(dependencyName)
                            .append(ut(""))
                            .toString()
                    )
                agentGraph.visitAgent(agentName, dependency)
                // Cleared after each walk, so visited names from one dependency chain don't carry
                // into the next.
                agentGraph.visitedList.clear()
            }
        }

        // Posted before initAgents, so an agent that reports during init can still cancel it
        // through removeCallbacks.
        handler.postDelayed(timeoutTask, 90000L)
        initAgents()
        val timeoutDuration = StringBuilder(ut(""))
        // 90000 / 1000 gives 90, which is logged as the timeout in seconds.
        timeoutDuration.append(90000L / 1000)
        timeoutDuration.append(ut(""))
        Log.d(ut(""), timeoutDuration.toString())
    }

    /**
     * Chooses root agents, meaning non-standalone agents with no dependencies; with A standalone,
     * B dependency-free and C depending on B, only B is initialized here.
     */
    private fun initAgents() {
        // agents without dependencies that are not standalone start first
        val rootAgents = ArrayList<Agent>()
        for (agent in agentGraph.agentsByName.values) {
            if (!agentGraph.initialAgentList.contains(agent) && agent.dependencies.isEmpty()) {
                rootAgents.add(agent)
            }
        }
        // Fails when every non-standalone agent has dependencies, because then nothing could start
        // the chain.
        if (rootAgents.isEmpty()) {
            throw IllegalArgumentException(ut(""))
        }

        // Each root agent must be a BaseAgent; it reports back through platformListener.
        rootAgents.forEach {
            (it as BaseAgent).init(platformListener)
        }
    }

    /**
     * Delivers the final platform status to pending listeners; only the first call takes effect.
     */
    @Synchronized
    fun onPlatformReady(status: Status, agent: Agent?) {
        ThreadUtils.assertMainThread()
        // Cleared before the first-call check, so any delivered status ends the start.
        startInProgress.set(false)

        // The network receiver is registered on every successful call, even one later ignored by
        // readyFlag.
        if (status.isSuccess()) {
            val context: Context = PlatformContextHolder.getClientContext()!!.getContext()
            context.registerReceiver(networkReceiver, IntentFilter(ut("")))
        }
        // Only the first status, whether from an agent or the timeout, reaches listeners.
        if (readyFlag.getAndSet(true)) {
            Log.warn(ut(""), ut(""))
            return
        }
        // Stored so addReadyListener can answer listeners that register after delivery.
        readyState = AgentStatusHolder(status, agent)
        handler.removeCallbacks(timeoutTask)
        Log.info(ut(""), ut(""))
        // On success hand listeners the user agent,
        // otherwise just invoke listener with status
        for (readyListener in readyListeners) {
            if (status.isSuccess()) {
                // Fetch the user agent; it must be registered
                agentRegistry.findAgent(UserAgent::class.java)?.let {
                    readyListener.onUserAgentReady(it)
                } ?: throw IllegalArgumentException(ut("").toString())
            } else {
                readyListener.onStatusChanged(status)
            }
        }
        // Cleared so each queued listener is notified only once.
        readyListeners.clear()

        // Error statuses are also logged as an ErrorOccurred event with the code's value, name and
        // the current session id.
        if (status.isError()) {
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.drm,
                    ErrorDetails(
                        status.getStatusCode().value.toString(),
                        status.getStatusCode().name,
                        null,
                        Log.stackTraceOf(null),
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId
                )
            )
        }
        DebugLogger.logStatus(clientContext.getContext(), status)
        TemplateBuilder.onPlatformReady()
    }

    /**
     * Delivers TIMEOUT through the normal path; if a status already arrived, readyFlag makes it a
     * no-op.
     */
    private fun onTimeout() {
        Log.info(ut(""), ut(""))
        onPlatformReady(StatusCodes.TIMEOUT, null)
    }

    /**
     * Both lists share one controller, and every agent must be a BaseAgent or the cast throws.
     */
    fun attachAgents(agents: List<Agent>, otherAgents: List<Agent>) {
        for (current in agents) {
            (current as BaseAgent).setController(agentRegistry)
        }
        for (current in otherAgents) {
            (current as BaseAgent).setController(agentRegistry)
        }
    }

    /**
     * Registers a listener for the platform's final status; notifies it right away
     * if that status is already known.
     */
    override fun addReadyListener(listener: AgentListener) {
        Log.d(ut(""), StringBuilder(ut("")).append(listener.hashCode()).toString())
        // After delivery the listener is answered at once on the caller's thread; before it, the
        // listener is queued for onPlatformReady.
        if (readyFlag.get()) {
            if (readyState.status.isSuccess()) {
                // Fetch the user agent; it must be registered
                agentRegistry.findAgent(UserAgent::class.java)?.let {
                    listener.onUserAgentReady(it)
                } ?: throw IllegalArgumentException(
                    ut("").toString()
                )
            } else {
                listener.onStatusChanged(readyState.status)
            }
        } else {
            readyListeners.add(listener)
        }
    }

    override fun removeReadyListener(listener: AgentListener): Boolean {
        Log.d(ut(""), StringBuilder(ut("")).append(listener.hashCode()).toString())
        // Returns false once the status has been delivered, because the set is cleared at that
        // point.
        return readyListeners.remove(listener)
    }

    /**
     * Thread safe check whether the platform started successfully.
     */
    @Synchronized
    override fun isReady(): Boolean {
        // Reads the stored status, which only onPlatformReady replaces after construction.
        return readyState.status.isSuccess()
    }

    override fun getAgentRegistry(): ServiceMap {
        return agentRegistry
    }

    /**
     * Logs the network and cache state of the logging session and updates its network monitor.
     */
    internal val readyCheckTask = Runnable {
        Log.d(ut(""), ut(""))
        val context: Context? = PlatformContextHolder.getClientContext()!!.getContext()
        val connectivityManager: ConnectivityManager? =
            (context?.applicationContext?.getSystemService(ut("")) as ConnectivityManager?)
        var netInfo: NetworkInfo? = null
        // A SecurityException is logged and leaves netInfo null, so the task continues.
        try {
            netInfo = connectivityManager?.activeNetworkInfo
        } catch (e: SecurityException) {
            Log.error(ut(""), ut(""), e)
        }
        if (netInfo != null) {
            netInfo.type
            LanguageUpdater
        }
        val sessionAgent = agentRegistry.findAgent(LoggerAgent::class.java)!!
        // Does nothing more until the logger agent reports itself ready.
        if ((sessionAgent as BaseAgent).isReady()) {
            val session: LoggingSession = (sessionAgent as LazySessionHolder).session
            val cache: FileCache? = session.diskCache
            if (cache != null) { // There is a cache implementation
                if (NetworkUtils.isConnected(session.context)) {
                    Log.info(
                        ut(""),
                        ut("")
                    )
                    // Copies the entries into an array while holding the cache's lock, so the copy
                    // isn't taken during a concurrent change.
                    val entries: Array<CacheEntry> = synchronized(cache) {
                        cache.entries.values.toTypedArray()
                    }
                    if (entries != null || entries.size > 0) {
                        // Files are scanned only when the session has a disk cache and is
                        // connected.
                        session.scanFiles()
                        Log.info(
                            ut(""),
                            ut(""),
                            entries.size
                        )
                    }
                }
            }

            // update network state monitor
            NetworkStateMonitor.updateNetworkContext(session.context)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
