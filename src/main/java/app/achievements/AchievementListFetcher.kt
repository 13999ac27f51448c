/*
 * Fetches every achievement from the service's store, logs the status together with the list size,
 * and maps the outcome to a NetflixResult. The result is delivered to the callback on the main
 * thread. A SUCCESS status carrying a list becomes a GetAchievementsResult. A SUCCESS status with
 * no list becomes an internal error, and any other status is reported with its own code.
 */
package app.achievements

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.achievements.GetAchievementsResult
import app.achievements3.AchievementRequestStatus
import app.achievements3.AchievementsApiImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AchievementListFetcher(
    private val service: AchievementsApiImpl,
    private val callback: Callback<GetAchievementsResult>
) {
    suspend fun fetch(scope: CoroutineScope) {
        val androidKey = service.store.fetchAll()
        val debugMessage = buildString {
            append(logPrefix)
            append(androidKey.status)
            append(logSeparator)
            // The size is read null-safely, so a missing list is logged as the text null instead
            // of throwing.
            append(androidKey.achievements?.size)
            append(')')
        }
        service.logger.debug(logTag, debugMessage)
        val result = if (androidKey.status == AchievementRequestStatus.SUCCESS) {
            val achievements = androidKey.achievements
            // Only a null list counts as a failure here; an empty list is still returned as data.
            when (achievements) {
                null -> NetflixResult.withError(ErrorCodes.Common.INTERNAL)
                else -> NetflixResult.withData(GetAchievementsResult(achievements)) ?: NetflixResult.withError(ErrorCodes.Common.INTERNAL)
            }
        } else {
            NetflixResult.withError(androidKey.status.code)
        }
        // This runs on Dispatchers.Main inside the given scope, so the callback fires after fetch
        // has returned, and only while the scope is active.
        scope.launch(Dispatchers.Main) { callback.onResult(result) }
    }

    companion object {
        private lateinit var logTag: String
        private lateinit var logSeparator: String
        private lateinit var illegalStateMessage: String
        private lateinit var logPrefix: String

        init {
            initStrings(false)
        }

        private fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            logTag = XorStringDecoder.decode("")
            logSeparator = XorStringDecoder.decode("")
            illegalStateMessage = XorStringDecoder.decode("")
            logPrefix = XorStringDecoder.decode("")
        }
    }
}
