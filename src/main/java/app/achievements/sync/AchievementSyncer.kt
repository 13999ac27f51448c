package app.achievements.sync

import achievements.data.AchievementRepository
import achievements.data.EntryStatus
import android.content.Context
import app.achievements.upload.AchievementFetcher
import app.achievements.upload.AchievementNetwork
import app.achievements3.AchievementStatus2
import com.netflix.games.progression.achievements.db.AchievementEntry

// The first step of a profile's sync: the server's list of the profile's achievements into the database.
// An unlock made on the device that the server has not confirmed yet is kept over the server's locked state.
class AchievementSyncer {
    companion object {
        suspend fun syncProfileAchievements(
            profileGuid: String,
            context: Context,
            repository: AchievementRepository,
            network: AchievementNetwork,
        ) {
            val graphQLRepository = network.repository ?: return
            val result = AchievementFetcher(profileGuid, graphQLRepository, network.client).fetchAchievements()
            val remote = result.achievements
            if (result.status != AchievementStatus2.SUCCESS || remote == null) return
            val local = repository.loadEntries(profileGuid).associateBy { it.name }
            repository.syncEntries(remote.map { merge(it, local[it.name]) })
        }

        fun merge(remote: AchievementEntry, local: AchievementEntry?): AchievementEntry =
            if (local != null && EntryStatus.isLocked(remote.status) &&
                EntryStatus.isUnlocked(local.status) && !EntryStatus.isUnlockSynced(local.status)
            ) {
                remote.copy(unlockedAt = local.unlockedAt, updatedAt = local.updatedAt, status = local.status)
            } else {
                remote
            }
    }
}
