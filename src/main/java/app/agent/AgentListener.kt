package app.agent

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Listener of the platform: gets the user agent once the platform is ready, or the status it failed with.
 */
interface AgentListener {
    fun onUserAgentReady(userAgent: UserAgent)

    fun onStatusChanged(status: Status)
}
