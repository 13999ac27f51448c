/*
 * Coroutine body that runs one sync step for its captured key with the syncer's context,
 * repository and network.
 */
package app.achievements2

import app.achievements.sync.AchievementSyncer
import kotlinx.coroutines.CoroutineScope

class StartSyncAltLambda(
    private val key: String,
    private val syncer: AchievementSyncer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AchievementSyncer.syncStep.sync(key, syncer.context, syncer.repository, syncer.network)
        return
    }
}
