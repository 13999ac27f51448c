/*
 * Receives platform agent events. When the user agent becomes ready, it is stored on the
 * LeaderboardsImpl and a LeaderboardsUserAgentListener is attached to it; status changes are
 * logged. The log tag and messages are decoded once, when the companion loads, and held in private
 * fields.
 */
package app.leaderboard.data

import app.agent.AgentListener
import app.leaderboard.LeaderboardEntriesBasicLoader
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Hands the platform's user agent to [LeaderboardsImpl] and logs status changes.
 */
class PlatformListener(private val leaderboards: LeaderboardsImpl) : AgentListener {

    companion object {

        private var userAgentMessage : String = ""
        private var agentArgName : String = ""
        private var logTag : String = ""
        private var connectedMessage : String = ""
        private var statusArgName : String = ""
        private var statusPrefix : String = ""

        init {
            initStrings(false)
        }

        // Decodes the strings used by this class.
        @JvmStatic
        fun initStrings(reinit: Boolean) {
            // With reinit true, the nested call decodes every string and the code below decodes
            // them again, so the end state matches a plain call.
            if(reinit) {
                this.initStrings(false)
            }

            userAgentMessage = LeaderboardEntriesBasicLoader.decodeString("")


            agentArgName = LeaderboardEntriesBasicLoader.decodeString("")



            logTag = LeaderboardEntriesBasicLoader.decodeString("")


            connectedMessage = LeaderboardEntriesBasicLoader.decodeString("")


            statusArgName = LeaderboardEntriesBasicLoader.decodeString("")


            statusPrefix = LeaderboardEntriesBasicLoader.decodeString("")


        }
    }

    override fun onStatusChanged(status: Status) {
        Log.info(logTag, statusPrefix + status)
    }

    override fun onUserAgentReady(agent: UserAgent) {

        // This assignment is what makes checkStatus in LeaderboardsImpl stop returning
        // ERROR_PLATFORM_NOT_INITIALIZED.
        leaderboards.userAgent = agent
        Log.debug(logTag, connectedMessage)
        // A new listener is added on each ready call, so repeated ready events attach more than
        // one.
        leaderboards.userAgent.userStatusListeners.add(LeaderboardsUserAgentListener())

    }
}
