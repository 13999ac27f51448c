package app.achievements4

import app.achievements3.AchievementSyncManager
import app.agent.StoreSyncAgent
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Builds the achievements repository on top of the agent registered with the platform.
 */
public abstract class PlatformAgentProvider {
    public companion object {
        /**
         * Returns an AchievementsRepoImpl backed by the store agent's API, or by null when no such agent is registered.
         */
        fun getPlatformAgent(): AchievementsRepoImpl {

            val platform = NetflixPlatformProvider.netflixPlatform
            val registry = platform?.agentRegistry
            val agent = if (platform != null && registry != null) {
                registry.agentsByName[agentKey] as Agent?
            } else {
                null
            }
            val agentByName = agent as? StoreSyncAgent
            val storeApi: AchievementSyncManager? = null
            val storeSyncApi = agentByName?.storeApi ?: storeApi
            return AchievementsRepoImpl(storeSyncApi)
        }

        lateinit var agentKey: String

        lateinit var agentKeyTag: String

        fun initStrings(again: Boolean) {
            if (again) initStrings(false)
            agentKey = DecryptingAchievementFlow.decryptString("")
            agentKeyTag = DecryptingAchievementFlow.decryptString("")
        }

        init {
            initStrings(false)
        }
    }
}
