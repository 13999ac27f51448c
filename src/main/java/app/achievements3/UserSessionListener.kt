/*
 * Links account events to the achievement sync manager. A login starts a session and then runs the
 * session-start sync. A successful profile switch runs the session start again and syncs the newly
 * current profile. Each sync runs in a new coroutine on the IO dispatcher, so these callbacks
 * return at once, and the calls inside one coroutine keep their order. Logout only logs.
 */
package app.achievements3

import app.achievements.XorStringDecoder
import app.session.state.LoginState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserSessionListener(
    private val sessionManager: AchievementSyncManager,
    private val userAgent: UserAgent
) : UserStatusListener {

    override fun onLogin() {

        Log.a(TAG, LOGIN)

        CoroutineScope(Dispatchers.IO).launch {

            // Both calls run one after the other in this coroutine, with startSession first.
            sessionManager.startSession(userAgent)
            sessionManager.onSessionStart(userAgent)
        }
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {

        Log.a(TAG, LOGOUT)
    }

    override fun onProfileChange(success: Boolean) {

        // A failed profile change is ignored without logging.
        if (success) {

            Log.a(TAG, PROFILE_CHANGE)

            // Only resync the profile when no sync is currently running.
            when (sessionManager.loginState.state) {

                LoginState.FAILED,
                LoginState.COMPLETED -> {

                    CoroutineScope(Dispatchers.IO).launch {

                        sessionManager.onSessionStart(userAgent)
                        // The profile GUID is read when the coroutine reaches this call, after
                        // onSessionStart. The manager's own repository and store are passed along.
                        sessionManager.syncProfile(
                            userAgent.getCurrentProfileGuid(),
                            sessionManager.repository,
                            sessionManager.store
                        )
                    }
                }

                else -> {

                    // For the remaining states nothing is launched, and the state check is only
                    // logged.
                    Log.a(
                        TAG,
                        StringBuilder(STATE)
                            .append(sessionManager.loginState.state == LoginState.COMPLETED)
                            .toString()
                    )
                }
            }
        }
    }

    /**
     * Nothing happens here; syncing is driven by onLogin and onProfileChange.
     */
    override fun onCurrentProfileReadyToUse() {}

    companion object {

        private lateinit var PROFILE_CHANGE: String
        private lateinit var LOGIN: String
        private lateinit var TAG: String
        private lateinit var LOGOUT: String
        private lateinit var STATE: String

        init {

            initialize(false)
        }

        private fun initialize(altFlag: Boolean) {

            if (altFlag) {

                initialize(false)
            }

            PROFILE_CHANGE = XorStringDecoder.decode("")

            LOGIN = XorStringDecoder.decode("")

            TAG = XorStringDecoder.decode("")

            LOGOUT = XorStringDecoder.decode("")

            STATE = XorStringDecoder.decode("")
        }
    }
}
