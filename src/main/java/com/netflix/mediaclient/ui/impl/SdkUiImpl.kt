/*
 * Implements SdkUiApi for a game: it forwards menu-button calls to a GameMenuButtonManager and
 * launches the SDK's screens (login, profile gate, achievements, error, menu settings) through
 * private static helpers. Each suspend flow makes a fresh session key and passes it to
 * NetflixActivityResultHolder.waitForNetflixActivityResult along with a lambda that starts the
 * screen with that key. Every status-based flow ends in completeErrorActivityForStatusFlow. The
 * instance holds the game's context and the button manager, and creates its achievement tracker
 * lazily.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.GameMenuButtonManager
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.GameAppContext

import app.status.StatusCodes
import app.profile.ActivityTracker

/**
 * Screens are launched from gameAppContext.context unless a caller supplies an Activity, which
 * only the home-menu flow accepts.
 */
class SdkUiImpl(
    val gameAppContext: GameAppContext,
    sdkUILogger: SdkUICL,
) : SdkUiApi {
    private val context: Context = gameAppContext.context
    /**
     * The cast needs context.applicationContext to be an Application; if it is not, the as cast
     * throws while the object is being built.
     */
    private val menuButtonManager = GameMenuButtonManager(
        sdkUILogger,
        context.applicationContext as Application
    )
    /**
     * Stays null until startAchievementNotifications finds a platform activity tracker. Once set
     * it is never replaced, so at most one tracker exists per instance.
     */
    private var achievementNotifier: ActivityTracker? = null

    /**
     * The helpers are static but take the instance so they can reach its private context.
     */
    companion object {
        // Without an activity, the menu is started from the application context in a new task.
        @Suppress("detekt:LongParameterList")
        @JvmStatic
        private fun startMenuSettingsActivity(
            activity: Activity?,
            impl: SdkUiImpl,
            type: MenuSettingType,
            sessionKey: String
        ) {
            if (activity != null) {
                MenuActivity.startMenuSettingsActivity(
                    activity,
                    type,
                    false,
                    sessionKey
                )
            } else {
                MenuActivity.startMenuSettingsActivity(
                    impl.context,
                    type,
                    true,
                    sessionKey
                )
            }
        }

        @Suppress("detekt:LongParameterList")
        @JvmStatic
        private fun startSdkErrorActivity(
            impl: SdkUiImpl,
            args: Bundle,
            sessionKey: String
        ) {
            // The error screen is always started from the stored context, never from an Activity,
            // even when one is on screen.
            SdkErrorActivity.startSdkErrorActivity(
                impl.context,
                args,
                sessionKey
            )
        }

        @JvmStatic
        private fun startSdkAuthActivityForProfileGate(
            impl: SdkUiImpl,
            reason: ProfileGateReason,
            sessionKey: String
        ) {
            SdkAuthActivity.startSdkAuthActivityForProfileGate(
                impl.context,
                reason,
                sessionKey
            )
        }

        @JvmStatic
        private fun startSdkAuthActivity(
            impl: SdkUiImpl,
            sessionKey: String
        ) {
            SdkAuthActivity.startSdkAuthActivity(
                impl.context,
                sessionKey
            )
        }

        @JvmStatic
        private fun startAchievementsActivity(
            impl: SdkUiImpl,
            sessionKey: String
        ) {
            // newTask is always true because the launch comes from the stored context and not from
            // an Activity.
            AchievementsActivity.startAchievementsActivity(
                impl.context,
                newTask = true,
                netflixActivitySessionKey = sessionKey
            )
        }
    }

    /**
     * The four menu-button methods below delegate directly to menuButtonManager and return its
     * results unchanged.
     */
    override fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit> {
        return menuButtonManager.hide(activity)
    }

    override fun showNetflixMenuButton(
        userAgent: UserAgent?,
        activity: Activity,
        location: Int
    ): NetflixResult<Unit> {
        return menuButtonManager.show(userAgent, activity, location)
    }

    override fun resetAllNetflixMenus() {
        menuButtonManager.reset()
    }

    override fun clearAllNetflixMenus() {
        menuButtonManager.clearAll()
    }

    override suspend fun completeLoginPasswordUIFlow() {
        // Each call generates its own session key, and the lambda starts the screen with that same
        // key, so the waited-for result belongs to this launch.
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.UW(""))
        ) { sessionKey ->
            startSdkAuthActivity(this, sessionKey)
        }
    }

    override suspend fun completeShowAchievementsPanelFlow() {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.UW(""))
        ) { sessionKey ->
            startAchievementsActivity(this, sessionKey)
        }
    }

    override suspend fun completeErrorActivityForStatusFlow(status: Status) {
        Log.d(SdkUICLImpl.UW(""), SdkUICLImpl.UW("") + status)
        // The status becomes three Bundle extras: the status code's integer value, the error flag
        // and the message. The message may be null, and putString stores null as is.
        val args = Bundle().apply {
            putInt(SdkUICLImpl.UW(""), status.getStatusCode().value)
            putBoolean(SdkUICLImpl.UW(""), status.isError())
            putString(SdkUICLImpl.UW(""), status.message)
        }
        // The Bundle is built before the key is generated, so all flows that reuse this method
        // show the same screen for their status.
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.UW(""))
        ) { sessionKey ->
            startSdkErrorActivity(this, args, sessionKey)
        }
    }

    /**
     * This and the flows below differ only in what they log before they delegate to the shared
     * error flow.
     */
    override suspend fun completeOnSdkInitFailedFlow(status: Status) {
        Log.d(SdkUICLImpl.UW(""), SdkUICLImpl.UW("") + status)
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnGameLimitExceededFlow(status: Status) {
        Log.e(SdkUICLImpl.UW(""), SdkUICLImpl.UW(""))
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status) {
        Log.d(SdkUICLImpl.UW(""), SdkUICLImpl.UW("") + status)
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnOfflineTokenExpiredFlow(status: Status) {
        // Unlike its neighbours, this flow logs nothing before delegating.
        return completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeCheckPlayerAccessErrorFlow(status: Status) {
        Log.e(SdkUICLImpl.UW(""), SdkUICLImpl.UW("") + status.getStatusCode())
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnAppUpdateRequiredFlow() {
        Log.d(SdkUICLImpl.UW(""), SdkUICLImpl.UW(""))
        // No caller status is given here, so the predefined StatusCodes.APP_UPDATE_REQUIRED is
        // passed as the Status.
        completeErrorActivityForStatusFlow(StatusCodes.APP_UPDATE_REQUIRED)
    }

    /**
     * A null activity is allowed and is passed on unchanged. startMenuSettingsActivity then picks
     * the context-based launch.
     */
    override suspend fun completeShowHomeMenuFlow(
        activity: Activity?,
        type: MenuSettingType
    ) {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.UW(""))
        ) { sessionKey ->
            startMenuSettingsActivity(activity, this, type, sessionKey)
        }
    }

    override suspend fun completeShowProfileGateFlow(reason: ProfileGateReason) {
        Log.i(SdkUICLImpl.UW(""), SdkUICLImpl.UW(""))
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.UW(""))
        ) { sessionKey ->
            startSdkAuthActivityForProfileGate(this, reason, sessionKey)
        }
    }

    override fun startAchievementNotifications() {
        // If the platform, its agent registry or its activity tracker is null, the chain stops and
        // nothing happens. achievementNotifier then stays null, so a later call can still create
        // it.
        NetflixPlatformProvider.netflixPlatform?.agentRegistry?.activityTracker?.let { activityTracker ->
            if (achievementNotifier == null) {
                // The gameplay session id is read once, at creation. A later change to that id
                // does not reach this tracker.
                achievementNotifier = ActivityTracker(
                    context,
                    activityTracker,
                    NetflixPlatformProvider.gamePlaySessionId
                )
            } else {
                // Repeat calls leave the existing tracker as it is and only log.
                Log.i(SdkUICLImpl.UW(""), SdkUICLImpl.UW(""))
            }
        }
    }
}
