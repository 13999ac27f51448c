package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.impl.SdkUICL
import java.util.WeakHashMap

/**
 * Shows the Netflix access button over the game's activities: one [GamesMenuPopupWindow] per activity,
 * dropped when its activity is destroyed. The button shows only for a signed-in player.
 */
class GameMenuButtonManager(
    private val sdkUILogger: SdkUICL,
    application: Application
) {
    private val popups = WeakHashMap<Activity, GamesMenuPopupWindow>()

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                popups.remove(activity)?.hide(false)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** [location]: 0 top start, 1 top centre, else top end. */
    fun show(userAgent: UserAgent?, activity: Activity, location: Int): NetflixResult<Unit> {
        if (userAgent == null || !userAgent.isUserLoggedIn) {
            return NetflixResult.withError(ErrorCodes.Common.PLAYER_NOT_SELECTED)
        }
        val popup = popups.getOrPut(activity) {
            GamesMenuPopupWindow(
                activity,
                { sdkUILogger.logMenuButtonPresented() },
                { sdkUILogger.logMenuButtonSelected() }
            )
        }
        popup.gravity = Gravity.TOP or when (location) {
            0 -> Gravity.START
            1 -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.END
        }
        // The window needs the activity's window to be attached.
        activity.window.decorView.post { popup.show(userAgent, activity) }
        return NetflixResult.withData(Unit)
    }

    fun hide(activity: Activity): NetflixResult<Unit> {
        popups[activity]?.hide(true)
        return NetflixResult.withData(Unit)
    }

    /** The next access button shown greets the player again. */
    fun reset() {
        GamesMenuPopupWindow.reset()
    }

    fun clearAll() {
        popups.values.forEach { it.hide(false) }
        popups.clear()
    }
}
