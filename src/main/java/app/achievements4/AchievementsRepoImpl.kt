/*
 * Adapts achievement data from an optional AchievementSyncManager to the AchievementsRepo
 * interface used by the UI. The one-shot suspend methods fetch, upload or sync through the
 * manager. The Flow methods observe the manager's repository for the current profile and turn each
 * AchievementEntry into an Achievement with toAchievement. Every method checks the manager first,
 * and without it returns an empty list or a zero count, or does nothing.
 */
package app.achievements4

import app.achievements3.AchievementSyncManager
import app.achievements.sync.ReadReceiptSync
import achievements.data.EntryStatus
import filters.AchievementFilter
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.util.Date

/**
 * UI-side achievements repository; returns empty results when no dependencies are available.
 */
class AchievementsRepoImpl(
    dependencies: AchievementSyncManager?
) : AchievementsRepo {

    val dependencies: AchievementSyncManager? = dependencies

    suspend fun fetchAchievements(): List<Achievement> {
        val dependencies = dependencies ?: return emptyList()
        val entries = dependencies.fetch()
        // A null result from fetch is treated as no entries, so callers get an empty list, never
        // null.
        return entries?.map { it.toAchievement() } ?: emptyList()
    }

    suspend fun uploadAchievements(achievements: ArrayList<AchievementEntry>) {
        val dependencies = dependencies ?: return
        dependencies.upload(achievements)
    }

    suspend fun syncAchievements(names: List<String>) {
        val dependencies = dependencies ?: return
        // A new ReadReceiptSync is built from the manager's parts on every call, so nothing is
        // kept between syncs.
        ReadReceiptSync(dependencies.context, dependencies.userAgent, dependencies.repository, dependencies.syncState, dependencies.store)
            .sync(names)
    }

    override fun getAchievements(filter: AchievementFilter): Flow<List<Achievement>> {
        val dependencies = dependencies ?: return flowOf(emptyList())
        // The profile GUID limits which rows are observed. With no user agent or no current
        // profile, the flow emits a single empty list.
        val profileGuid = dependencies.userAgent?.currentProfileGuid ?: return flowOf(emptyList())
        return dependencies.repository.observeFiltered(profileGuid, filter).map { entries -> entries.map { it.toAchievement() } } ?: flowOf(emptyList())
    }

    override fun getAchievementCount(): Flow<AchievementCount> {
        val dependencies = dependencies ?: return flowOf(AchievementCount(0, 0))
        val profileGuid = dependencies.userAgent?.currentProfileGuid ?: return flowOf(AchievementCount(0, 0))
        // The count holds unlocked entries first, then the total. For example, five entries with
        // two unlocked emit AchievementCount(2, 5).
        return dependencies.repository.observeByKey(profileGuid)
            .map { entries -> AchievementCount(entries.count { EntryStatus.isUnlocked(it.status) }, entries.size) }
    }

    /**
     * The unlock state picks the fields: unlocked entries use the unlocked description and icon,
     * and others use the locked ones. A null title or chosen description becomes an empty string,
     * while the icon may stay null.
     */
    internal fun AchievementEntry.toAchievement(): Achievement {
        return Achievement(
            id = name,
            title = title ?: "",
            description = if (EntryStatus.isUnlocked(status)) unlockedDescription ?: "" else lockedDescription ?: "",
            iconUrl = if (EntryStatus.isUnlocked(status)) unlockedIcon else lockedIcon,
            status = if (EntryStatus.isUnlocked(status)) {
                AchievementStatus.Unlocked(unlockedAt?.let { Date(it) }, false)
            } else {
                // Locked entries still pass unlockedAt, turned into a Date when present. The
                // second argument is false in both branches.
                AchievementStatus.Locked(unlockedAt?.let { Date(it) }, false)
            }

        )
    }
}
