package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/** A [UserAgentCallback] that ignores every call; its subclasses take the one they wait for. */
abstract class UserAgentLoginListener : UserAgentCallback {
    override fun onLoginComplete(status: Status, userId: String?, name: String?) {
    }

    override fun onLogoutComplete(status: Status, message: String?) {
    }

    override fun onProfileChangeComplete(status: Status, profileGuid: String?, name: String?, message: String?) {
    }
}
