/*
 * Looks up one achievement by id in the service's store, logs the returned status and achievement,
 * and turns the outcome into a NetflixResult. A SUCCESS status with an achievement becomes an
 * UnlockAchievementResult. A SUCCESS status without one becomes an internal error, and any other
 * status reports its own code. The result is handed to the callback on the main dispatcher through
 * the caller's scope.
 */
package app.achievements

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.achievements.UnlockAchievementResult
import app.achievements3.AchievementRequestStatus
import app.achievements3.AchievementsApiImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AchievementFetcher(
    private val service: AchievementsApiImpl,
    private val achievementId: String,
    private val callback: Callback<UnlockAchievementResult>
) {
    suspend fun fetch(scope: CoroutineScope) {
        val androidKey = service.store.fetchAchievement(achievementId)
        val debugMessage = buildString {
            append(logPrefix)
            append(androidKey.status)
            append(logSeparator)
            append(androidKey.achievement)
        }
        service.logger.debug(logTag, debugMessage)
        // Only SUCCESS is unpacked for data; every other status goes through as its own error code
        // rather than being mapped to INTERNAL.
        val result = if (androidKey.status == AchievementRequestStatus.SUCCESS) {
            val achievement = androidKey.achievement
            when (achievement) {
                null -> NetflixResult.withError(ErrorCodes.Common.INTERNAL)
                else -> NetflixResult.withData(UnlockAchievementResult(achievement)) ?: NetflixResult.withError(ErrorCodes.Common.INTERNAL)
            }
        } else {
            NetflixResult.withError(androidKey.status.code)
        }
        // The launch only queues delivery, so fetch returns before the callback runs, and a
        // cancelled scope skips the callback entirely.
        scope.launch(Dispatchers.Main) { callback.onResult(result) }
    }

    companion object {
        private lateinit var logPrefix: String
        private lateinit var stateErrorMessage: String
        private lateinit var logSeparator: String
        private lateinit var logTag: String

        init {
            initStrings(false)
        }
        private fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            logPrefix = XorStringDecoder.decode("")
            stateErrorMessage = XorStringDecoder.decode("")
            logSeparator = XorStringDecoder.decode("")
            logTag = XorStringDecoder.decode("")
        }
    }
}
