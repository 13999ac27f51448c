package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/** Told by the user agent when a sign-in, sign-out, profile change or profile refresh it was asked for ends. */
interface UserAgentCallback {
    fun onLoginComplete(status: Status, userId: String?, name: String?)

    fun onLogoutComplete(status: Status, message: String?)

    fun onProfileChangeComplete(status: Status, profileGuid: String?, name: String?, message: String?)

    fun onRefreshProfilesComplete(status: Status) {
    }
}
