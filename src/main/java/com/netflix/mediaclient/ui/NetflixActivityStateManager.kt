package com.netflix.mediaclient.ui

import android.app.Activity
import com.netflix.mediaclient.Log

/**
 * Keeps which of the SDK's activities are started, and tells [UiVisibilityManager] when the SDK's UI
 * comes over the game and when the game is back in front.
 */
object NetflixActivityStateManager {
    enum class NetflixActivityName {
        AchievementsActivity,
        SdkErrorActivity,
        GamesDetailPageActivity,
        IdentityActivity,
        ProfilesGateActivity,
        MenuActivity,
        SdkAuthActivity,
        ExternalLinkActivity,
    }

    private val started = LinkedHashMap<Activity, NetflixActivityName>()

    fun onNetflixActivityCreate(activity: NetflixActivity) {
        Log.d(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH("") + activity.netflixActivityName)
    }

    fun onNetflixActivityStart(activity: NetflixActivity) {
        started[activity] = activity.netflixActivityName
        UiVisibilityManager.setNetflixUiVisible(true)
    }

    fun onNetflixActivityStop(activity: NetflixActivity) {
        started.remove(activity)
        UiVisibilityManager.setNetflixUiVisible(started.isNotEmpty())
    }

    fun onNetflixActivityExplicitFinish(name: NetflixActivityName) {
        Log.d(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH("") + name)
    }

    /**
     * Any activity of the app was started. When it is the game's, the SDK's activities still counted as
     * started are behind it (their stop comes after this start).
     */
    fun onAnyActivityStart(activity: Activity) {
        if (activity !is NetflixActivity) {
            started.clear()
            UiVisibilityManager.setNetflixUiVisible(false)
        }
    }
}
