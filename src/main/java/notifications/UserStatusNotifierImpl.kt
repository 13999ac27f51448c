/*
 * Reports user login and logout to a single registered Callbacks object. At construction it adds a
 * ready listener to the platform. Once the user agent is ready, that listener checks the current
 * user state and then subscribes to later status changes. The loggedIn flag keeps the state
 * between these calls, so callbacks registered after login still get an immediate onUserLogin.
 */
package notifications

import app.agent.AgentListener
import com.netflix.games.messaging.internal.NotificationsClientImpl
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * Implement [NotificationsClientImpl.UserStatusNotifier] by tracking the user's login state
 * reported by the platform's [UserAgent].
 *
 */
internal class UserStatusNotifierImpl(
    platform: NetflixPlatform
) : NotificationsClientImpl.UserStatusNotifier {

    private var loggedIn = false
    private var callbacks: NotificationsClientImpl.UserStatusNotifier.Callbacks? = null

    /**
     * Replaces any earlier callbacks, so only the latest one hears later events.
     */
    override fun registerCallbacks(callbacks: NotificationsClientImpl.UserStatusNotifier.Callbacks) {
        this.callbacks = callbacks
        if (loggedIn) {
            callbacks.onUserLogin()
        }
    }

    private val userStatusListener = object : UserStatusListener {
        override fun onLogin() {
            loggedIn = true
            callbacks?.onUserLogin()
        }
        override fun onCurrentProfileReadyToUse() {}
        override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
            loggedIn = false
            callbacks?.onUserLogout()
        }

        override fun onProfileChange(success: Boolean) {}
    }

    init {
        platform.addReadyListener(object : AgentListener {
            override fun onUserAgentReady(userAgent: UserAgent) {
                // Checked before subscribing so an already logged-in user is reported, since the
                // status listener only sees later changes.
                if (userAgent.userState == UserAgent.UserState.LOGGED_IN) {
                    loggedIn = true
                    callbacks?.onUserLogin()
                }
                userAgent.userStatusListeners.add(userStatusListener)
            }

            override fun onStatusChanged(status: Status) {
            }
        })
    }

}
