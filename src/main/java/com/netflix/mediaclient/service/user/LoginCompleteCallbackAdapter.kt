/*
 * Forwards a completed login, with its status, user id and name, from the user-agent login
 * listener to the game user manager listener.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

internal class LoginCompleteCallbackAdapter(
    private val listener: GameUserManager.GameUserManagerListener?,
) : UserAgentLoginListener() {

    override fun onLoginComplete(
        status: Status,
        userId: String?,
        name: String?) {
        listener!!.onLoginComplete(status, userId, name)
    }
}
