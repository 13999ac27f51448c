/*
 * Declares the platform calls behind the menu's view model. Profile and sign-out operations report
 * back through callbacks with a Status, and the auto-login token is fetched in a coroutine. Device
 * details are returned directly, except the ESN, which comes through a callback.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import app.status2.StatusToken
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** What the menu asks of the platform: the profiles, sign-out, the auto-login token and the about-device details. */
interface MenuRepository {
    fun clear()
    suspend fun createAutoLoginToken(): StatusToken
    fun getEsn(onResponse: (String) -> Unit)
    fun getGameAppBuildVersion(context: Context): String?
    fun getGameAppVersion(context: Context): String
    fun getNgpUserVersion(): String
    fun getProfilesList(onResponse: (status: Status, profiles: List<UserProfile>, currentProfile: UserProfile?) -> Unit)
    fun logout(onResponse: (status: Status, message: String?) -> Unit)
    fun refreshProfiles(onResponse: (status: Status) -> Unit)
    fun selectProfile(profileGuid: String?, pin: String, onResponse: (status: Status, profile: UserProfile?) -> Unit)
}
