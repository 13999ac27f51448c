/*
 * Forwards every user-status logout to the profile gate's logout handler and drops the reason it
 * is given.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class ProfilesGateLogoutListener(private val handler: DefaultLogoutHandler) : UserStatusListener {
    override fun onLogout(reason: UserAgent.LogoutReason) {
        handler.onLogout()
    }
}
