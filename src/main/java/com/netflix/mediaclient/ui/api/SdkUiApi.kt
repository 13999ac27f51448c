/*
 * Declares the UI operations the SDK layer can call. Most are suspend functions that take the
 * Status or reason behind the flow, so callers must run in a coroutine. The plain calls start
 * achievement notifications and manage the menu button on an Activity.
 */
package com.netflix.mediaclient.ui.api

import android.app.Activity
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuSettingType

interface SdkUiApi {
    suspend fun completeOnAppUpdateRequiredFlow()
    suspend fun completeShowAchievementsPanelFlow()
    suspend fun completeLoginPasswordUIFlow()
    suspend fun completeShowHomeMenuFlow(activity: Activity?, type: MenuSettingType)
    suspend fun completeOnGameLimitExceededFlow(status: Status)
    suspend fun completeOnOfflineTokenExpiredFlow(status: Status)
    suspend fun completeOnSdkInitFailedFlow(status: Status)
    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)
    suspend fun completeErrorActivityForStatusFlow(status: Status)
    suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status)
    suspend fun completeCheckPlayerAccessErrorFlow(status: Status)

    fun startAchievementNotifications()

    fun clearAllNetflixMenus()

    fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit>

    fun resetAllNetflixMenus()

    /**
     * location is a plain Int, userAgent may be null and activity is required; like
     * hideNetflixMenuButton, the outcome comes back as NetflixResult<Unit>.
     */
    fun showNetflixMenuButton(
        userAgent: UserAgent?,
        activity: Activity,
        location: Int,
    ): NetflixResult<Unit>
}
