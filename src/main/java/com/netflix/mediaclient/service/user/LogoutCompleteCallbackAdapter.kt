/*
 * Forwards the status and message of a completed logout to the game user manager listener, and
 * does nothing when that listener is null.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

internal class LogoutCompleteCallbackAdapter(
    private val listener: GameUserManager.GameUserManagerListener?,
) : UserAgentLoginListener() {

    override fun onLogoutComplete(
        status: Status,
        message: String?) {
        listener?.onLogoutComplete(status, message)
    }
}
