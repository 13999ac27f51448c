/*
 * Registers an agent-ready listener, or calls it at once and drops it again when the agent is
 * already ready; the companion sets one string on load.
 */
package app.agent.init

import app.agent.BaseAgent
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

class ListenerRegistrar(val agent: BaseAgent, val listener: AgentReadyListener<Agent?>) {
    suspend fun run() {
        val listeners = agent.agentReadyListeners
        synchronized(listeners) {
            // Adding and checking readiness under the listeners lock means the listener is either
            // kept for a later notice or notified here and removed; onReady runs while the lock is
            // held.
            if (agent.agentReadyListeners.add(listener) && agent.isReady()) {
                listener.onReady(agent)
                agent.agentReadyListeners.remove(listener)
            }
        }
    }

    companion object {
        lateinit var stateErrorMessage: String

        init {
            initStrings(false)
        }

        fun initStrings(rerun: Boolean) {
            if (rerun) {
                initStrings(false)
            }
            stateErrorMessage = GraphQlPrefetcher.decode("")
        }
    }
}
