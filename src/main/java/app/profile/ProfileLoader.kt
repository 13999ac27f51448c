package app.profile

import app.achievements.sync.AchievementSync2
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
            kotlinx.coroutines.delay(delayMillis)
        }

        val state = owner.profileState
        val config = state.dependencies ?: return

        val sync = config as AchievementSyncManager
        val dependency = sync.userAgent
        val platformConfig = sync.repository
        val earliestTimestamp = sync.context
        val networkTracker = sync.syncState
        val sessionDate = sync.store

        // The instance is not kept.
        AchievementSync2(earliestTimestamp, dependency, platformConfig, networkTracker, sessionDate)

        val currentProfileGuid = dependency?.getCurrentProfileGuid()
        val sourceFlow = if (currentProfileGuid != null) {
            platformConfig.observeByGroup(currentProfileGuid)
        } else {
            kotlinx.coroutines.flow.flowOf(emptyList())
        }
        val flow: Flow<List<Achievement>> = if (sourceFlow != null) {
            AchievementMappingFlow(sourceFlow, state)
        } else {
            kotlinx.coroutines.flow.flowOf(emptyList())
        }

        val list = NonEmptyFlow(flow)
            .firstOrNull()

        if (list != null) {
            withContext(Dispatchers.Main) {
                RefreshJob(owner, list).run()
            }
        }
    }
}
