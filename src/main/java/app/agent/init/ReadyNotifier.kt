/*
 * Runs a single onReady call for a listener with the given agent as a suspend step; its companion
 * sets one string on class load.
 */
package app.agent.init

import app.agent.BaseAgent
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

class ReadyNotifier(val listener: AgentReadyListener<Agent?>, val agent: BaseAgent) {
    suspend fun run() {
        listener.onReady(agent)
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
