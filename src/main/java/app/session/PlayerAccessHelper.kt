/*
 * Builds a PlayerAccessInfo from the current profile's ucid, but only for a logged-in user with a
 * profile. Its log strings are decoded at class load through LoginResultCallback.decodeString.
 */
package app.session

import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

internal class PlayerAccessHelper {

    fun buildPlayerAccessInfo(userAgent: UserAgent): PlayerAccessInfo? {
        val profile = userAgent.getCurrentProfile()
        val state = userAgent.getUserState()
        Log.info(TAG, "$profilePrefix$profile$stateSeparator$state")
        // User state is read again here; a missing profile or any state other than LOGGED_IN gives
        // null.
        if (profile == null || userAgent.getUserState() != UserAgent.UserState.LOGGED_IN) {
            return null
        }
        val info = PlayerAccessInfo(profile.ucid)
        Log.info(TAG, profileLogFormat, info)
        return info
    }

    companion object {
        lateinit var TAG: String
        lateinit var profilePrefix: String
        lateinit var stateSeparator: String
        /**
         * Init blocks run in order; decoding here loads LoginResultCallback's companion before the
         * next block assigns its scratchState.
         */
        init {
            initLogStrings(false)
        }

        lateinit var profileLogFormat: String
        init {
            LoginResultCallback.scratchState = 6368
        }

        fun initLogStrings(reset: Boolean) {
            if (reset) initLogStrings(false)
            TAG = LoginResultCallback.decodeString("")
            profileLogFormat = LoginResultCallback.decodeString("")
            profilePrefix = LoginResultCallback.decodeString("")
            stateSeparator = LoginResultCallback.decodeString("")
        }
    }
}
