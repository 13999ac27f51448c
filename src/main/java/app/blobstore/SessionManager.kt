package app.blobstore

import app.zenvadex.state.ZenvaDexRepository
import app.profile2.ZenvaDexSync as CloudSyncClient
import cloud.telvonor.ZenvaDexSession
import cloud.telvonor.EventLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Session holder.
 * Owns the session's coroutine scope, repository and sync client,
 * and registers the platform listener that binds them to the user agent.
 */
class SessionManager(
    requestHandler: EventLogger,
    appContext: GameAppContext,
    platform: NetflixPlatform
) : SessionHandle {
    val events: ZenvaDexSession = requestHandler as ZenvaDexSession
    val repository: ZenvaDexRepository = ZenvaDexRepository(appContext.context, events)
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    var userAgent: UserAgent? = null
    val client: CloudSyncClient = CloudSyncClient(appContext.context, events)
    
    init {
        platform.addReadyListener(SessionPlatformListener(this))
    }
    
    /** Determine current sync state based on agent and profile availability. */
    fun resolveState(): BlobStatus {
        if (userAgent == null) {
            return BlobStatus.NO_USER_AGENT // Waiting for agent
        }
        val profileId = userAgent!!.getCurrentProfileGuid()
        if (profileId == null) {
            return BlobStatus.NO_PROFILE // Needs user profile
        }
        return BlobStatus.READY
    }
}
