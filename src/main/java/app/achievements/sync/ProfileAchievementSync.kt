/*
 * Runs the achievement sync for the current profile: given a non-null profile guid, it calls three
 * sync steps in a fixed order, passing each the same repository, network object and client.
 */
package app.achievements.sync

import android.content.Context
import achievements.data.AchievementRepository
import app.achievements.upload.AchievementNetwork
import app.achievements.upload.AchievementSource
import app.achievements.client.AchievementClient

class ProfileAchievementSync {
    suspend fun syncAchievements(
        currentProfileGuid: String?,
        context: Context,
        databaseManager: AchievementRepository,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementClient
    ) {
        // With no current profile, nothing is synced.
        val actualCurrentProfileGuid = currentProfileGuid ?: return
        AchievementSyncer.syncProfileAchievements(
            actualCurrentProfileGuid,
            context,
            databaseManager,
            achievementNetwork
        )
        PendingUnlockSync().syncAll(
            actualCurrentProfileGuid,
            databaseManager,
            achievementNetwork,
            achievementCl
        )
        AchievementSync().syncProfile(
            actualCurrentProfileGuid,
            databaseManager,
            achievementNetwork as AchievementSource,
            achievementCl
        )
    }
}
