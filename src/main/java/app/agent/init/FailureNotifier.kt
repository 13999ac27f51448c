/*
 * Runs a single failure notice to an agent-ready listener as a suspend step; its companion assigns
 * one string when the class is first loaded.
 */
package app.agent.init

import com.netflix.mediaclient.service.AgentReadyListener

class FailureNotifier(val listener: AgentReadyListener<*>) {
    suspend fun run() {
        listener.onFailed()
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
