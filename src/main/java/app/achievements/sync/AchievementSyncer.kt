package app.achievements.sync

import achievements.data.AchievementRepository
import android.content.Context
import app.achievements.upload.AchievementFetcher
import app.achievements.upload.AchievementNetwork
import app.achievements3.AchievementRequestStatus

// The first step of a profile's sync: the server's list of the profile's achievements into the database (whose
// upsert keeps, of a stored entry and the server's, the one further along, so an unconfirmed unlock stays).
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
            if (result.status != AchievementRequestStatus.SUCCESS || remote == null) return
            repository.syncEntries(remote)
        }
    }
}
