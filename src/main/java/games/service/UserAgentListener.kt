/*
 * Handles agent events for GamesService. Status changes are logged as errors. When the user agent
 * becomes ready, it is stored on the owner and a new UserStatusCallback is registered with it. In
 * onUserAgentReady, userAgent must be assigned before the non-null assertion, and the listener is
 * stored on the owner before it is added, so the owner keeps the same instance that was
 * registered.
 */
package games.service

import app.agent.AgentListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

class UserAgentListener(
    val owner: GamesService
) : AgentListener {
    override fun onStatusChanged(status: Status) {
        // The logged text is statusPrefix followed by the status's toString.
        Log.error(
            loginTag,
            StringBuilder(statusPrefix).append(status.toString()).toString()
        )
    }

    override fun onUserAgentReady(agent: UserAgent) {
        this@UserAgentListener.owner.userAgent = agent

        Log.debug(
            loginTag,
            loginMessage
        )

        val listener = UserStatusCallback(this@UserAgentListener.owner)
        this@UserAgentListener.owner.listener = listener
        // Nothing is removed here, so each call to onUserAgentReady adds one more listener to the
        // agent's list.
        this@UserAgentListener.owner.userAgent!!.userStatusListeners.add(
            this@UserAgentListener.owner.listener
        )
    }

    companion object {
        lateinit var statusPrefix: String
        lateinit var logTag: String
        lateinit var nullCheckMessage: String
        lateinit var listenerMessage: String
        lateinit var agentMessage: String
        lateinit var loginTag: String
        lateinit var loginMessage: String
        fun initStrings(seed: Boolean) {
            if (seed) {
                initStrings(false)
            }
            (statusPrefix) = NetworkChangeCallback.decode("")
            (logTag) = NetworkChangeCallback.decode("")
            (nullCheckMessage) = NetworkChangeCallback.decode("")
            (listenerMessage) = NetworkChangeCallback.decode("")
            (agentMessage) = NetworkChangeCallback.decode("")
            (loginTag) = NetworkChangeCallback.decode("")
            (loginMessage) = NetworkChangeCallback.decode("")
        }

        init {
            NetworkChangeCallback.seed = 6933
            initStrings(false)
        }
    }
}
