/*
 * Waits for the given delay, then looks up a store-sync agent in the platform's agent registry. If
 * that agent exposes a store API, it runs a read-receipt sync of the given achievements' ids with
 * that API's context, service, cache, settings and session.
 */
package achievements

import app.achievements.sync.ReadReceiptSync
import app.achievements3.DateFormats
import app.agent.StoreSyncAgent
import app.profile.StringDecoder
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.delay

internal class SyncAchievementsJob(
    private val delayDuration: Long,
    private val achievements: List<Achievement>
) {
    suspend fun execute() {
        delay(delayDuration)

        // A missing platform, registry or agent, or an agent of another type, yields null, and the
        // sync is then skipped.
        val agent = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.agents?.get(AGENT_KEY)
            ?.let { it as? StoreSyncAgent }

        val syncManager = agent?.storeApi

        val uuidList = achievements.map { it.id }
        if (syncManager != null) {
            val context = syncManager.context
            ReadReceiptSync(
                context,
                syncManager.service,
                syncManager.cache,
                syncManager.settings,
                syncManager.session
            ).sync(uuidList, DateFormats.from(context))
        }
    }

    companion object {
        private val AGENT_KEY: String = StringDecoder.decode("")
    }
}
