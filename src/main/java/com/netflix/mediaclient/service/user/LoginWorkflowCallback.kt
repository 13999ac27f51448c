package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status

/**
 * Callback for the login workflow.
 * Logs the password login result and hands it on to the caller's callback.
 *
 * @param ngp The user agent that started the login.
 * @param callback The original callback provided by the caller.
 */
class LoginWorkflowCallback(
    private val ngp: UserAgentImpl,
    private val callback: UserAgentCallback?
) : LanguageSourceProvider {
    companion object {
        private val TAG get() = StringDecoder.decode("")
        private val LOG_PREFIX get() = StringDecoder.decode("")
    }

    override fun onPasswordLoginComplete(status: Status) {
        Log.debug(TAG, "${LOG_PREFIX}$status")

        // Handle the result locally
        ProfileUtils.handleLoginResult(ngp.appContext, status, ngp.currentUser().guid, callback)

        // Notify the user status listeners once a user is known
        if (status.isSuccess() && ngp.currentUser().guid != null) {
            ProfileSelectionNotifier.notifySelection(ngp.appContext, ngp.userStatusListeners)
        }
    }
}
