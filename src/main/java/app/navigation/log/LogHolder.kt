package app.navigation.log

import app.lifecycle.ActivityCallbacks
import com.netflix.cl.Logger
import com.netflix.mediaclient.ui.NetflixActivity

/**
 * Tracks the SDK's activities: each started one has a navigation-level session of its screen, and the SDK's UI is
 * visible while at least one of them is started ([onVisible] at the first, [onHidden] after the last).
 */
class LogHolder(
    private val tracker: NavigationTrackerApi,
    private val onVisible: () -> Unit,
    private val onHidden: () -> Unit,
) : ActivityCallbacks {
    val navigationLevels = HashMap<NetflixActivity, Long>()

    @Synchronized
    override fun onStarted(activity: NetflixActivity) {
        val wasHidden = navigationLevels.isEmpty()
        navigationLevels[activity] = tracker.startNavigation(activity.uiScreen, null)
        if (wasHidden) onVisible()
    }

    @Synchronized
    override fun onStopped(activity: NetflixActivity) {
        val sessionId = navigationLevels.remove(activity) ?: return
        if (sessionId != -1L) Logger.endSession(sessionId)
        if (navigationLevels.isEmpty()) onHidden()
    }
}
