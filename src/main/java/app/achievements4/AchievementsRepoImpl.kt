package app.achievements4

import achievements.data.AchievementStatus2
import app.achievements3.AchievementSyncManager
import app.achievements.sync.AchievementSyncer
import app.achievements3.AchievementsDependencies
import app.achievements3.DateFormats
import filters.AchievementFilter
import app.achievements4.api.RepoConfig
import app.session.state.DefaultProvider
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * UI-side achievements repository; returns empty results when no dependencies are available.
 */
class AchievementsRepoImpl(
    dependencies: AchievementsDependencies?
) : AchievementsRepo {

    private val dependencies: RepoConfig? = dependencies

    suspend fun fetchAchievements(): List<Achievement> {
        val dependencies = dependencies ?: return emptyList()
        val entries = AchievementSyncManager(dependencies.context, dependencies.userAgent, dependencies.repository, dependencies.syncState, dependencies.store).fetch()
        return entries?.map { it.toAchievement() } ?: emptyList()
    }

    suspend fun uploadAchievements(achievements: ArrayList<AchievementEntry>) {
        val dependencies = dependencies ?: return
        AchievementSyncManager(dependencies.context, dependencies.userAgent, dependencies.repository, dependencies.syncState, dependencies.store)
            .upload(achievements, DateFormats.helper.fromContext(dependencies.context))
    }

    override fun getAchievements(filter: AchievementFilter): Flow<List<Achievement>> {
        val dependencies = dependencies ?: return flowOf(emptyList())
        return AchievementSyncer(
            context = dependencies.context,
            userAgent = dependencies.userAgent,
            repository = dependencies.repository,
            syncState = dependencies.syncState,
        ).observe(filter)?.map { entries -> entries.map { it.toAchievement() } } ?: flowOf(emptyList())
    }

    override fun getAchievementCount(): Flow<AchievementCount> {
        val dependencies = dependencies ?: return flowOf(AchievementCount(0, 0))
        return AchievementSyncer(
            context = dependencies.context,
            userAgent = dependencies.userAgent,
            repository = dependencies.repository,
            syncState = dependencies.syncState,
        ).observeCount() ?: flowOf(AchievementCount(0, 0))
    }

    private fun AchievementEntry.toAchievement(): Achievement {
        return Achievement(
            id = id,
            title = title ?: "",
            description = if (AchievementStatus2.isUnlocked(withProgress)) unlockedDescription ?: "" else lockedDescription ?: "",
            iconUrl = if (AchievementStatus2.isUnlocked(withProgress)) unlockedIcon else lockedIcon,
            status = if (AchievementStatus2.isUnlocked(withProgress)) {
                AchievementStatus.Unlocked(DefaultProvider, AchievementStatus2.isOptional(withProgress))
            } else {
                AchievementStatus.Locked(unlockedAt?.let { DateFormats.helper.toDate(it) }, AchievementStatus2.isHidden(withProgress))
            }

        )
    }
}
