package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status

class AuthBroadcastCallback(
    private val ngp: UserAgentImpl
) : UserAgentCallback {
    companion object {
        private val MSG_LOGIN get() = StringResolver.resolve("")
        private val MSG_LOGOUT get() = StringResolver.resolve("")
        private val MSG_PROFILE_CHANGE get() = StringResolver.resolve("")
        private val MSG_REFRESH get() = StringResolver.resolve("")
        private val TAG get() = StringResolver.resolve("")
    }

    override fun onLoginComplete(status: Status, email: String?, password: String?) {
        Log.debug(TAG, MSG_LOGIN)
        // select the first non-kids profile; throws if there is none
        val profile = ngp.getAllProfiles()?.first {
            !it.isKidsProfile
        }

        ngp.selectProfile(profile?.profileGuid, null, null)
    }

    override fun onLogoutComplete(status: Status, message: String?) {
        Log.debug(TAG, MSG_LOGOUT)
    }

    override fun onProfileChangeComplete(
        status: Status,
        profileGuid: String?,
        pushRegistrationId: String?,
        name: String?
    ) {
        Log.debug(TAG, MSG_PROFILE_CHANGE)
    }

    override fun onRefreshProfilesComplete(status: Status) {
        Log.debug(TAG, MSG_REFRESH)
    }
}
