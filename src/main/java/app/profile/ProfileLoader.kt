/*
 * Loads the current profile's achievements after an optional delay and passes the first non-empty
 * list to RefreshJob on the main thread. Dependencies come from the tracker's platform agent and
 * are cast to AchievementSyncManager; the repository is observed by the current profile guid and
 * mapped through AchievementMappingFlow. Without a guid or source flow a single empty list is
 * used, which NonEmptyFlow drops, so firstOrNull returns null and nothing is shown.
 */
package app.profile

import app.achievements.sync.ReadReceiptSync
import app.achievements3.AchievementSyncManager
import app.achievements4.AchievementMappingFlow
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class ProfileLoader(
    private val delayMillis: Long?,
    private val owner: ActivityTracker
) {
    suspend fun run() {
        if (delayMillis != null) {
            // This delay is cancellable, so a rebind during the wait ends this load here.
            kotlinx.coroutines.delay(delayMillis)
        }

        val state = owner.profileState
        // Without dependencies the load ends with nothing shown.
        val config = state.dependencies ?: return

        val sync = config as AchievementSyncManager
        val userAgent = sync.userAgent
        val repository = sync.repository
        val context = sync.context
        val syncState = sync.syncState
        val store = sync.store

        // The instance is not kept.
        ReadReceiptSync(context, userAgent, repository, syncState, store)

        val currentProfileGuid = userAgent?.getCurrentProfileGuid()
        val sourceFlow = if (currentProfileGuid != null) {
            repository.observeByGroup(currentProfileGuid)
        } else {
            kotlinx.coroutines.flow.flowOf(emptyList())
        }
        val flow: Flow<List<Achievement>> = if (sourceFlow != null) {
            AchievementMappingFlow(sourceFlow, state)
        } else {
            kotlinx.coroutines.flow.flowOf(emptyList())
        }

        // Suspends until a non-empty list arrives or the flow completes.
        val list = NonEmptyFlow(flow)
            .firstOrNull()

        if (list != null) {
            withContext(Dispatchers.Main) {
                RefreshJob(owner, list).run()
            }
        }
    }
}
