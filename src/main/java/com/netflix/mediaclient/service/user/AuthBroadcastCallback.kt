/*
 * Picks a profile after a login that came from an authentication broadcast; the logout,
 * profile-change and refresh callbacks only write a debug log. The class keeps no state of its own
 * beyond the user agent it calls back into.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status

class AuthBroadcastCallback(
    private val ngp: UserAgentImpl
) : UserAgentCallback {
    companion object {
        /**
         * Each constant is a getter, so the string is decoded again on every access rather than
         * stored once.
         */
        private val MSG_LOGIN get() = StringDecoder.decode("")
        private val MSG_LOGOUT get() = StringDecoder.decode("")
        private val MSG_PROFILE_CHANGE get() = StringDecoder.decode("")
        private val MSG_REFRESH get() = StringDecoder.decode("")
        private val TAG get() = StringDecoder.decode("")
    }

    /**
     * Status is never checked, so a profile is selected even after a failed login.
     */
    override fun onLoginComplete(status: Status, email: String?, password: String?) {
        Log.debug(TAG, MSG_LOGIN)
        // select the first non-kids profile; with none, the selection is answered as an invalid profile
        val profile = ngp.getAllProfiles()?.firstOrNull {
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
