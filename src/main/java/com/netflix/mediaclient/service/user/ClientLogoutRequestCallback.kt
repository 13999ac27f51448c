package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import app.account.LogoutRequestCallback
import app.status.StatusCodes

/**
 * [LogoutRequestCallback] implementation that handles the result of the logout request.
 * Logs the result, finishes the logout for the given reason and reports completion
 * to the caller's callback, whether the request succeeded or not.
 */
class ClientLogoutRequestCallback(
    private val ngp: UserAgentImpl,
    private val logoutReason: UserAgent.LogoutReason,
    private val callback: UserAgentCallback?
) : LogoutRequestCallback {

    companion object {
        private val MSG_LOGOUT_OK get() = StringDecoder.decode("")
        private val TAG get() = StringDecoder.decode("")
        private val MSG_LOGOUT_FAILED get() = StringDecoder.decode("")
    }

    override fun onLogoutRequestDone(message: String?, res: Status) {
        ngp.logoutInProgress.set(false)
        if (res.isSuccess()) {
            Log.debug(TAG, MSG_LOGOUT_OK)
        } else {
            Log.warn(TAG, MSG_LOGOUT_FAILED)
        }
        ngp.finishLogout(logoutReason)
        callback?.onLogoutComplete(StatusCodes.OK, null)
    }
}
