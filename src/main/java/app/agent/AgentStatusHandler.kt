/*
 * Reacts to each agent's status report on the main thread and drives the platform's staged
 * start-up. A failure initialises every agent whose init has not been called, then reports the
 * failing status and agent to the platform. A success does one of two things. If the agent has
 * dependents, it starts those that addDependencyResolved releases. If it has none, it checks
 * whether every registered agent is ready and then reports OK. This handler is passed to each init
 * call, so the agents it starts report back here and the chain continues through the graph.
 */
package app.agent

import app.status.StatusCodes
import app.agent.init.GraphQlPrefetcher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.util.ThreadUtils
import java.util.Collections

class AgentStatusHandler(private val platform: NetflixPlatformImpl) : InitCallback {

    companion object {
        private var separator: String = ""
        private var dependencyCountLabel: String = ""
        private var readyPrefix: String = ""
        private var suffixNotReady: String = ""
        private var suffixAlreadyInit: String = ""
        private var alreadyInitPrefix: String = ""
        private var dependencyPrefix: String = ""
        private var resolvedPrefix: String = ""
        private var logTag: String = ""
        private var initPrefix: String = ""
        private var failPrefix: String = ""
        private var noDepPrefix: String = ""
        private var readySuffix: String = ""
        private var dependsSuffix: String = ""

        /**
         * The init block sits below the property declarations because Kotlin runs companion
         * initialisers in textual order. Placed above them, the later default assignments would
         * overwrite the decoded labels.
         */
        init {
            initStrings(false)
        }

        fun initStrings(override: Boolean) {
            if (override) initStrings(false)

            separator = GraphQlPrefetcher.decode("")
            dependencyCountLabel = GraphQlPrefetcher.decode("")
            readyPrefix = GraphQlPrefetcher.decode("")
            suffixNotReady = GraphQlPrefetcher.decode("")
            suffixAlreadyInit = GraphQlPrefetcher.decode("")
            alreadyInitPrefix = GraphQlPrefetcher.decode("")
            dependencyPrefix = GraphQlPrefetcher.decode("")
            resolvedPrefix = GraphQlPrefetcher.decode("")
            logTag = GraphQlPrefetcher.decode("")
            initPrefix = GraphQlPrefetcher.decode("")
            failPrefix = GraphQlPrefetcher.decode("")
            noDepPrefix = GraphQlPrefetcher.decode("")
            readySuffix = GraphQlPrefetcher.decode("")
            dependsSuffix = GraphQlPrefetcher.decode("")
        }
    }

    override fun onStatusChanged(agent: Agent, res: Status) {
        // Status reports are expected to arrive on the main thread.
        ThreadUtils.assertMainThread()

        val platform: NetflixPlatformImpl = platform

        if (res.isError()) {
            // Initialise every agent not started yet, then report the failure
            Log.error(logTag, "$initPrefix${agent.getAgentName()}$separator${res.getStatusCode()}")
            val graph = platform.agentRegistry
            val agents = graph.agentsByName.values

            for (other in agents) {
                // Each such agent is cast to BaseAgent and initialised with this handler, so its
                // own report also comes back here. An agent that is not a BaseAgent would throw
                // ClassCastException at the cast.
                if (!other.isInitCalled()) {
                    (other as BaseAgent).init(this)
                } else {
                    Log.warn(logTag, "$alreadyInitPrefix${other.getAgentName()}$suffixAlreadyInit")
                }
            }

            agent.getAgentName()
            platform.onPlatformReady(res, agent)
        } else {
            // Mark this agent as resolved for the agents that depend on it
            Log.debug(logTag, "$failPrefix${agent.getAgentName()}")
            val graph = platform.agentRegistry
            val dependents = platform.agentGraph.dependentsByName
            val name = agent.getAgentName()

            // An agent without a name is treated as having no dependents.
            val list = if (name == null) {
                Collections.emptyList<Agent>()
            } else {
                dependents[name] ?: Collections.emptyList<Agent>()
            }

            // Readiness is checked only when the reporting agent has no dependents, so the
            // platform becomes ready when the last such agent finishes. For example, with B
            // depending on A, A's report starts B, and B's report triggers the check.
            if (list.isEmpty()) {
                Log.debug(logTag, "$noDepPrefix${agent.getAgentName()}$suffixNotReady")
                val agents = graph.agentsByName.values
                var ready = true
                for (other in agents) {
                    if (!other.isReady()) {
                        ready = false
                        break
                    }
                }
                if (ready) {
                    // This is the elapsed start-up time: with startTimeMillis 1000 and a current
                    // time of 4500, 3500 is logged.
                    val elapsedTime = System.currentTimeMillis() - platform.startTimeMillis
                    Log.debug(logTag, "$readyPrefix$elapsedTime$readySuffix")
                    platform.onPlatformReady(StatusCodes.OK, null)
                }
            } else {
                Log.debug(logTag, "$dependencyPrefix${agent.getAgentName()}$dependencyCountLabel${list.size}$dependsSuffix")

                for (other in list) {
                    // Only dependents for which addDependencyResolved returns true are initialised
                    // here; the others are left untouched by this report.
                    if (other.addDependencyResolved(agent.getAgentName())) {
                        Log.debug(logTag, "$resolvedPrefix${other.getAgentName()}")
                        (other as BaseAgent).init(this)
                    }
                }
            }
        }
    }
}
