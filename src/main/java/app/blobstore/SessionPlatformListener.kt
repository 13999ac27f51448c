package app.blobstore

import app.agent.AgentListener
import app.profile2.ProfileStatusListener
import zenvadex.ZenvaDexGlobals
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.launch

/**
 * Handles callbacks from the platform agent.
 * When the agent is ready, binds the session's sync client and profile manager
 * to it, registers the profile listener, then launches a cloud-save call on the
 * session scope.
 */
internal class SessionPlatformListener(private val sessionManager: SessionManager) : AgentListener {
    override fun onStatusChanged(status: Status) {
        Log.c(TAG, STATUS_LOG_PREFIX + status)
    }
    
    override fun onUserAgentReady(userAgent: UserAgent) {
        Log.a(TAG, AGENT_LOG_MESSAGE)
        sessionManager.userAgent = userAgent
        
        val client = sessionManager.client
        val repository = sessionManager.repository
        
        // Bind the sync client to the agent and repository
        client.userAgent = userAgent
        client.userSession = repository
        client.requestContext().attach(userAgent, repository)
        
        // Bind the profile manager to the agent and the client's stores
        val manager = client.profileManager
        val requestQueue = client.requestQueue
        val slotStore = client.slotStore
        manager.userAgent = userAgent
        manager.requestQueue = requestQueue
        manager.slotStore = slotStore
        val listener = ProfileStatusListener(manager)
        manager.userAgent.userStatusListeners.add(listener)
        manager.refreshProfile(PROFILE_REFRESH_ARG)
        
        Log.a(TAG, FINAL_LOG_MESSAGE)
        
        // Fire-and-forget on the shared session scope
        sessionManager.scope.launch {
            ZenvaDexGlobals.slots.clearSlot(null, sessionManager.repository)
        }
    }

    private companion object {
        private val TAG = GetIdsResult.decode("")
        private val STATUS_LOG_PREFIX = GetIdsResult.decode("")
        private val AGENT_LOG_MESSAGE = GetIdsResult.decode("")
        private val PROFILE_REFRESH_ARG = GetIdsResult.decode("")
        private val FINAL_LOG_MESSAGE = GetIdsResult.decode("")
    }
}
