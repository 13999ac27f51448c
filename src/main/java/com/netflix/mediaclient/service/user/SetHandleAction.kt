package com.netflix.mediaclient.service.user

import account.AccountData
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import workflow.SetHandleWorkflow
import kotlin.coroutines.resume

/**
 * Sets the handle of the current user, then refreshes the profiles.
 */
class SetHandleAction(
    private val ngp: UserAgentImpl,
    private val handle: String,
) {
    suspend fun run() : SetHandleRequest.Result {
        val result = SetHandleWorkflow(ngp, handle).execute()
        // Refresh profiles so we get updated profile
        suspendCancellableCoroutine<Unit> { continuation ->
            ngp.refreshProfiles(object : RefreshAccountWorkflow.RefreshAccountCallback {
                override fun onAccountDataRefreshDone(res: AccountData?, status: Status) {
                    continuation.resume(Unit)
                }
            })
        }

        // notify listeners on the main thread that the current profile is ready
        when {
            ngp.currentUser().isCurrentProfileReady() -> withContext(Dispatchers.Main) {
                ngp.userStatusListeners.forEach {
                    it.onCurrentProfileReadyToUse()
                }
            }
        }
        return result
    }
}
