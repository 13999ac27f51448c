/*
 * Turns user status events into game user manager callbacks that always carry OK. The current
 * profile is read from the lazily held user agent, which must be a UserAgent.
 */
package com.netflix.mediaclient.service.user

import app.status.StatusCodes

class UserStatusListenerAdapter(
    private val userAgentHolder: UserAgentHolder,
    private val listener: GameUserManager.GameUserManagerListener
) : UserStatusListener {

    /**
     * Ready-to-use events are not forwarded.
     */
    override fun onCurrentProfileReadyToUse() {
    }

    override fun onLogin() {
        val profile = (userAgentHolder.userAgentLazy.value as UserAgent).currentProfile
        listener.onLoginComplete(
            StatusCodes.OK,
            (userAgentHolder.userAgentLazy.value as UserAgent).currentProfileGuid,
            profile?.profileName
        )
    }

    override fun onLogout(
        logoutReason: UserAgent.LogoutReason
    ) {
        // The logout reason's enum name is sent as the message.
        listener.onLogoutComplete(StatusCodes.OK, logoutReason.name)
    }

    override fun onProfileChange(
        success: Boolean
    ) {
        // A failed profile change produces no callback.
        if (success) {
            val profile = (userAgentHolder.userAgentLazy.value as UserAgent).currentProfile
            listener.onProfileChangeComplete(
                StatusCodes.OK,
                (userAgentHolder.userAgentLazy.value as UserAgent).currentProfileGuid,
                profile?.profileName,
                null
            )
        }
    }
}
