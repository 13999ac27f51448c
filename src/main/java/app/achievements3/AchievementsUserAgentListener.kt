/*
 * Hooks the achievements repository up to the platform once the user agent is ready.
 * onUserAgentReady stores the agent on the owner, finds the store-sync agent in the agent registry
 * under a decoded key, and copies its store's repository and sync state onto the owner. Only then
 * does it call loadAchievements, which comes last because the load reads those fields.
 * onStatusChanged only logs the status it is given.
 */
package app.achievements3

import app.achievements.XorStringDecoder
import app.agent.AgentListener
import app.agent.AgentManager
import app.agent.StoreSyncAgent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

class AchievementsUserAgentListener(
    private val owner: AchievementsRepository
) : AgentListener {
    override fun onStatusChanged(
        status: Status
    ) {
        val message = statusLogPrefix + status
        Log.c(logTag, message)
    }

    override fun onUserAgentReady(
        agent: UserAgent
    ) {
        Log.a(logTag, loadStartMessage)
        owner.userAgent = agent
        // The registry must be an AgentManager holding a StoreSyncAgent under agentKey; a null or
        // differently typed entry fails the cast.
        val manager = owner.serviceRegistry.getAgentRegistry() as AgentManager
        val storedAgent = manager.agentsByName[agentKey] as StoreSyncAgent
        val monitor = storedAgent.storeApi
        owner.repository = monitor.repository
        owner.syncState = monitor.syncState
        owner.loadAchievements()
        Log.a(logTag, loadDoneMessage)
    }

    companion object {
        private val statusLogPrefix =
            XorStringDecoder.decode(
                ""
            )
        private val logTag =
            XorStringDecoder.decode(
                ""
            )
        private val loadStartMessage =
            XorStringDecoder.decode(
                ""
            )
        private val loadDoneMessage =
            XorStringDecoder.decode(
                ""
            )
        private val agentKey =
            XorStringDecoder.decode(
                ""
            )
    }
}
