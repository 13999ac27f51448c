/*
 * Logs a message, then detaches the sync manager's achievement listener from the platform activity
 * tracker's resumed listeners. If the platform, its agent registry or its tracker is absent, the
 * safe calls turn removal into a no-op.
 */
package app.achievements

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import app.achievements3.AchievementSyncManager

internal class ListenerRemover(
    private val service: AchievementSyncManager
) {
    fun remove() {
        Log.a(logTag, logMessage)
        val activityTracker = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.activityTracker
        val listener = service.achievementListener

        // The listener is matched against the one the manager holds now; if it was never added,
        // the collection is left unchanged.
        activityTracker?.resumedListeners?.remove(listener)
    }

    companion object {
        private lateinit var logTag: String
        private lateinit var logMessage: String
        private lateinit var illegalStateMessage: String

        init {
            initStrings(false)
        }

        private fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            logTag = XorStringDecoder.decode("")
            logMessage = XorStringDecoder.decode("")
            illegalStateMessage = XorStringDecoder.decode("")
        }
    }
}
