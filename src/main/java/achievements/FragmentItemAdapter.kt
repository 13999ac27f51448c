package achievements

import app.agent.StoreSyncAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** Whether the menu offers achievements: the platform runs the store-sync agent, which holds them. */
object FragmentItemAdapter {
    fun isAchievementsEnabled(): Boolean =
        NetflixPlatformProvider.netflixPlatform?.agentRegistry?.agentsByName?.values?.any { it is StoreSyncAgent } == true
}
