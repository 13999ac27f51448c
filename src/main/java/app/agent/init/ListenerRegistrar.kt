package app.agent.init

import app.agent.BaseAgent
import com.netflix.mediaclient.service.AgentReadyListener

class ListenerRegistrar(val agent: BaseAgent, val listener: AgentReadyListener) {
    suspend fun run() {
        val listeners = agent.readyListeners
        synchronized(listeners) {
            if (agent.readyListeners.add(listener) && agent.isReady()) {
                listener.onReady(agent)
                agent.readyListeners.remove(listener)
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
