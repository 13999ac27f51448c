/*
 * Fetches the profile's achievements on the IO dispatcher and passes their ids back to the profile
 * state to be synced.
 */
package achievements

import app.profile.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadAchievementsAction(private val source: ActivityTracker) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            val achievements = source.profileState.fetchAchievements()
            val uuidList = achievements.map { it.id }

            // An empty result skips the sync call.
            if (uuidList.isNotEmpty()) {
                source.profileState.syncAchievements(uuidList)
            }
        }
    }
}
