/*
 * Bridges agent callbacks into a suspended coroutine by resuming the given continuation with a
 * Status: the reported status when the status changes, or StatusCodes.OK when the user agent
 * becomes ready.
 */
package app.session

import app.agent.AgentListener
import app.status.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationStatusListener(
    private val continuation: Continuation<Status>
) : AgentListener {

    /**
     * A continuation can be resumed only once, so only the first of these two callbacks may
     * arrive, and a second resume throws IllegalStateException.
     */
    override fun onStatusChanged(status: Status) {
        Log.d(logTag, statusLogMessage)
        continuation.resume(status)
    }

    override fun onUserAgentReady(userAgent: UserAgent) {
        Log.d(logTag, userAgentLogMessage)
        continuation.resume(StatusCodes.OK)
    }

    companion object {
        // The decoder is seeded before the constants below are decoded.
        init {
            LoginResultCallback.scratchState = 6368
        }

        private val paramNameUserAgent: String = LoginResultCallback.decodeString("")
        private val paramNameStatus: String = LoginResultCallback.decodeString("")
        private val statusLogMessage: String = LoginResultCallback.decodeString("")
        private val logTag: String = LoginResultCallback.decodeString("")
        private val userAgentLogMessage: String = LoginResultCallback.decodeString("")
    }
}
