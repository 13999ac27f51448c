/*
 * Bridges the platform's ready-listener callbacks to a suspended coroutine. A status change
 * resumes it with that status, falling back to NO_STATUS if the status is null, and a ready user
 * agent resumes it with OK.
 */
package app.agent

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import app.status.StatusCodes
import kotlinx.coroutines.CancellableContinuation

class PlatformCallback(
    private val continuation: CancellableContinuation<Status>,
    private val platformRef: NetflixPlatform
) : AgentListener {

    override fun onStatusChanged(status: Status) {
        continuation.resumeWith(Result.success(status ?: StatusCodes.NO_STATUS))
        // Each path unregisters this listener right after resuming.
        platformRef.removeReadyListener(this)
    }

    override fun onUserAgentReady(userAgent: UserAgent) {
        continuation.resumeWith(Result.success(StatusCodes.OK))
        platformRef.removeReadyListener(this)
    }
}
