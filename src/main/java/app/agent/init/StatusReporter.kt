/*
 * Forwards one agent's status to the init callback as a suspend step, passing agent and status
 * unchanged; its companion sets one string on class load.
 */
package app.agent.init

import app.agent.InitCallback
import app.agent.BaseAgent
import com.netflix.mediaclient.android.app.Status

class StatusReporter(val host: InitCallback, val agent: BaseAgent, val status: Status) {
    suspend fun run() {
        host.onStatusChanged(agent, status)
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
