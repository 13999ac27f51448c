/*
 * Base class for agents that start asynchronously, wait on named dependencies and report one
 * status to an init callback and to queued ready listeners. A caller sets the controller and calls
 * init once, which launches an ErrorReporter in the agent's own coroutine scope. The agent later
 * calls onStatusChanged, which stores the status, notifies the init callback on the main
 * dispatcher and drains the listener queue. addDependencyResolved marks entries in a map keyed by
 * the declared dependencies and reports when all of them are set. The status and the init flag are
 * written under the instance monitor, and the listener list is guarded by its own lock.
 */
package app.agent

import android.content.Context
import app.agent.init.ErrorReporter
import app.agent.init.FailureCallbackNotifier
import app.agent.init.FailureNotifier
import app.agent.init.GraphQlPrefetcher.Companion.decode as dec
import app.agent.init.ListenerRegistrar
import app.agent.init.ReadyCallbackNotifier
import app.agent.init.ReadyNotifier
import app.agent.init.StatusReporter
import app.auth.AuthAgent
import app.auth.RepositoryProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import crashreporting.AgentTypeB
import crashreporting.AgentTypeC
import crashreporting.BacktraceCrashReporter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * Being its own CoroutineScope, the agent runs every launch below in coroutineContext, overriding
 * the dispatcher only where one is passed.
 */
abstract class BaseAgent(
    private val clientContext: PlatformClientContext,
    private val dependencies: List<String>,
    override val coroutineContext: CoroutineContext
) : Agent, CoroutineScope {

    constructor(context: PlatformClientContext, dependencies: List<String>) :
        this(context, dependencies, Dispatchers.Default)

    /**
     * Set through setController; reading it through getController, getAgentManager or
     * graphQLRepository before that throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: AgentController
    internal val breadcrumbLogger: AgentTypeB = AgentTypeC.getInstance()

    /**
     * Never set in this class; onStatusChanged subtracts it from the current time, so it stays 0
     * unless a subclass or caller records the start.
     */
    var startTime: Long = 0
    private var status: Status? = null
    private var initCalled = false

    /**
     * One entry per distinct dependency name, all false until addDependencyResolved marks them;
     * duplicates collapse to one key, so [a, a, b] gives two entries.
     */
    private val dependencyResolutionMap: MutableMap<String, Boolean> =
        dependencies.associateWith { false }.toMutableMap()
    private var initCallback: InitCallback? = null
    val appContext: Context = clientContext.context
    protected val packageName: String = appContext.packageName
    internal val agentReadyListeners = ArrayList<AgentReadyListener<Agent?>>()

    private val mandatory: Boolean = true

    /**
     * Looked up on every read: the controller must be an AgentManager that holds an AuthAgent,
     * otherwise this throws IllegalStateException, or ClassCastException from one of the casts.
     */
    open val graphQLRepository: GraphQLRepository
        get() {
            val authAgent: AuthAgent? = (getController() as AgentManager)
                .findAgent(AuthAgent::class.java)
            authAgent ?: throw IllegalStateException(dec(""))

            return (authAgent as RepositoryProvider).graphQLRepository
        }

    fun isMandatory(): Boolean = mandatory

    @Synchronized
    fun init(initCallback: InitCallback?) {
        val sb = StringBuilder(dec(""))
        sb.append(getAgentName())
        Log.debug(dec(""), sb.toString())
        if (initCalled) {
            throw IllegalStateException(getAgentName() + dec(""))
        } else {
            initCalled = true
            this.initCallback = initCallback
            // Runs in this agent's scope on its own context, so init returns before the reporter
            // does any work.
            launch {
                ErrorReporter(this@BaseAgent).run()
            }
        }
    }

    final override fun isInitCalled(): Boolean {
        return initCalled
    }

    @Synchronized
    fun onStatusChanged(status: Status) {
        this.status = status
        val duration = System.currentTimeMillis() - startTime
        // Negative codes are treated as failures: they are logged as errors and left as a
        // breadcrumb, which needs breadcrumbLogger to be a BacktraceCrashReporter or the cast
        // throws.
        if (status.getStatusCode().value < 0) {
            val s = StringBuilder(dec("")).append(getAgentName())
                .append(dec("")).append(status.getStatusCode().name).toString()
            Log.error(dec(""), s)
            (breadcrumbLogger as BacktraceCrashReporter).leaveBreadcrumb(s)
        }
        Log.debug(
            dec(""),
            getAgentName() + dec("") + status.getStatusCode().value + dec("") + duration
        )
        val callback = initCallback
        if (callback != null) {
            launch(Dispatchers.Main) {
                StatusReporter(callback, this@BaseAgent, status).run()
            }
        }

        // Each queued listener gets one outcome: a ready notification on success and a failure
        // notification on error. A status that is neither throws IllegalArgumentException before
        // clear runs, so the listeners stay queued.
        synchronized(agentReadyListeners) {
            for (agentReadyListener in agentReadyListeners) {
                if (isReady()) {
                    launch(Dispatchers.Main) {
                        ReadyCallbackNotifier(agentReadyListener, this@BaseAgent).run()
                    }
                } else if (!isStatusOk()) {
                    throw IllegalArgumentException(dec(""))
                } else {
                    launch(Dispatchers.Main) {
                        FailureCallbackNotifier(agentReadyListener).run()
                    }
                }
            }
            // Emptied so that a later status change does not notify the same listeners again.
            agentReadyListeners.clear()
        }
    }

    @Throws(JSONException::class)
    abstract fun start()

    open fun setController(controller: AgentController) {
        this.controller = controller
    }

    open fun getController(): AgentController = controller

    fun getAgentManager(): AgentManager = controller as AgentManager

    final override fun getClientContext(): PlatformClientContext = clientContext

    final override fun getDependencies(): List<String> = dependencies

    /**
     * An exact, case-sensitive match against the declared list, but the agent's own name is first
     * rejected case-insensitively, so an agent never counts as its own dependency.
     */
    fun isDependency(agentName: String?): Boolean {
        if (agentName == null) {
            return false
        }
        if (agentName.equals(getAgentName(), ignoreCase = true)) {
            return false
        }
        for (dependency in dependencies) {
            if (agentName == dependency) {
                return true
            }
        }
        return false
    }

    /**
     * Names that fail isDependency throw IllegalArgumentException; marking the same name twice
     * does no harm and returns the current overall result.
     */
    @Synchronized
    final override fun addDependencyResolved(agentName: String): Boolean {
        require(isDependency(agentName)) { agentName + dec("") + getAgentName() }
        dependencyResolutionMap[agentName] = true
        return areAllDependenciesResolved()
    }

    /**
     * True when nothing is declared; otherwise true only when every map value is true, logging
     * both sizes and each entry along the way.
     */
    @Synchronized
    fun areAllDependenciesResolved(): Boolean {
        if (dependencies.isEmpty()) {
            Log.debug(dec(""), dec(""))
            return true
        }
        val sb = StringBuilder(dec("")).append(dependencies.size)
            .append(dec("")).append(dependencyResolutionMap.size).append(dec("")).append(getAgentName())
            .append(dec("")).append(hashCode()).toString()
        Log.debug(dec(""), sb)
        for ((key, value) in dependencyResolutionMap) {
            val sb2 = StringBuilder(dec("")).append(getAgentName()).append(dec("")).append(key)
                .append(dec("")).append(value).toString()
            Log.debug(dec(""), sb2)
        }
        for (resolved in dependencyResolutionMap.values) {
            if (!resolved) {
                val sb3 = StringBuilder(dec("")).append(getAgentName()).append(dec(""))
                Log.debug(dec(""), sb3.toString())
                return false
            }
        }
        val sb4 = StringBuilder(dec("")).append(getAgentName()).append(dec(""))
        Log.debug(dec(""), sb4.toString())
        return true
    }

    /**
     * A success status notifies at once on the main dispatcher and an error status sends a failure
     * notification. Any other case, including no status yet, hands the listener to
     * ListenerRegistrar on Dispatchers.Default.
     */
    final override fun addListener(agentReadyListener: AgentReadyListener<Agent?>) {
        if (isReady()) {
            launch(Dispatchers.Main) {
                ReadyNotifier(agentReadyListener, this@BaseAgent).run()
            }
            if ((flowState xor 0x1228) != 0) {
                while (true) {
                    val current = flowState
                    val next = current + 26
                    if (next != 11) {
                        if (next != 180) {
                            if (next != 188) continue
                        } else {
                            flowState = current * 100 shr 11
                        }
                        while (true) {
                            flowState = (flowState shr 35) + current
                        }
                    }
                    while (true) {
                        flowState = flowState shr 112 shr 28
                    }
                }
            }
        } else {
            if (isStatusOk()) {
                launch(Dispatchers.Main) {
                    FailureNotifier(agentReadyListener).run()
                }
            } else {
                launch(Dispatchers.Default) {
                    ListenerRegistrar(this@BaseAgent, agentReadyListener).run()
                }
            }
        }
    }

    final override fun isReady(): Boolean {
        return synchronized(this) {
            status != null && status!!.isSuccess()
        }
    }

    /**
     * True only when a status exists and reports an error; addListener and onStatusChanged use it
     * to choose the failure path.
     */
    fun isStatusOk(): Boolean = synchronized(this) {
        status != null && status!!.isError()
    }

    companion object {
        // Guard value; the loops that depend on it only run once it has changed.
        @JvmField
        var flowState = 4648
    }
}
