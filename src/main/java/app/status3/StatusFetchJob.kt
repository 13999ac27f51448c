/*
 * Fetches the owner's status and hands it to the owner's BaseAgent onStatusChanged hook, in that
 * order.
 */
package app.status3

import app.agent.BaseAgent
import app.sync.AppStateHolder

class StatusFetchJob(private val owner: AppStateHolder) {

    suspend fun run() {
        val status = owner.fetchStatus()
        val agent: BaseAgent = owner
        agent.onStatusChanged(status)
    }
}
