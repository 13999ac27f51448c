/*
 * Defines an agent that passes BaseAgent the names of all agents in agentList and builds its sync
 * helpers from the platform context.
 */
package app.agent

import app.achievements3.AchievementSyncManager
import app.agent.init.GraphQlPrefetcher
import app.agent.init.InitTask
import app.language.LanguageUpdater
import app.profile.sync.ProfileSyncDataSource
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.mediaclient.service.Agent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreSyncAgent(platform: PlatformClientContext, agentList: List<Agent>) : BaseAgent(platform, agentList.map { it.agentName }) {

    internal val storeApi = AchievementSyncManager(platform.getContext())
    internal val syncState = LanguageUpdater()
    internal val dataSource = ProfileSyncDataSource(platform.getContext())
    private val agentName = GraphQlPrefetcher.decode("")

    override fun getAgentName(): String = agentName

    override fun start() {
        // start returns at once. InitTask runs in a coroutine on the IO dispatcher, inside a new
        // scope that is not stored, so nothing here can cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            InitTask(this@StoreSyncAgent).run()
        }
    }

    companion object
}
