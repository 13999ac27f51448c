/*
 * Holds one user agent and, on each refresh, hands that same agent to the sync manager's
 * onSessionStart. It suspends until that call finishes and lets its exceptions propagate.
 */
package app.achievements

import com.netflix.mediaclient.service.user.UserAgent
import app.achievements3.AchievementSyncManager

internal class UserAgentRefresher(
    private val service: AchievementSyncManager,
    private val agent: UserAgent
) {
    suspend fun refresh() {
        service.onSessionStart(agent)
    }

    companion object {
        private lateinit var illegalStateMessage: String

        init {
            initStrings(false)
        }

        private fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            illegalStateMessage = XorStringDecoder.decode("")
        }
    }
}
