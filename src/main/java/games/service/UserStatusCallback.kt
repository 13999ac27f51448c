/*
 * Turns user-status events into GamesService notifications, logging each one first under a single
 * tag. Login calls notifyLogin, logout reports PLAYER_NOT_SELECTED, and a successful profile
 * change reports INTERRUPTED_BY_PLAYER_SWITCH.
 */
package games.service

import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class UserStatusCallback(
    val owner: GamesService
) : UserStatusListener {
    /**
     * Profile readiness triggers no action here.
     */
    override fun onCurrentProfileReadyToUse() {
    }

    override fun onLogin() {
        Log.debug(logTag, loginMessage)
        owner.notifyLogin()
    }

    override fun onLogout(
        logoutReason: UserAgent.LogoutReason
    ) {
        Log.debug(logTag, logoutMessage)
        // The logout reason is not passed on, so every reason produces the same status.
        owner.notifyStatus(ErrorCodes.Common.PLAYER_NOT_SELECTED)
    }

    override fun onProfileChange(success: Boolean) {
        Log.debug(
            logTag,
            StringBuilder(prefix).append(success.toString()).toString()
        )

        // A failed profile change is only logged, and the owner is not notified.
        if (success) {
            owner.notifyStatus(ErrorCodes.Common.INTERRUPTED_BY_PLAYER_SWITCH)
        }
    }

    companion object {
        lateinit var prefix: String
        lateinit var logTag: String
        lateinit var loginMessage: String
        lateinit var logoutMessage: String
        fun initStrings(seed: Boolean) {
            if (seed) {
                initStrings(false)
            }
            (prefix) = NetworkChangeCallback.decode("")
            (logTag) = NetworkChangeCallback.decode("")
            (loginMessage) = NetworkChangeCallback.decode("")
            (logoutMessage) = NetworkChangeCallback.decode("")
        }

        init {
            NetworkChangeCallback.seed = 6933
            initStrings(false)
        }
    }
}
