package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason

/**
 * Where the user agent's user stands at one moment: the account's profiles (null while signed out) and the
 * profile in use. [UserAgentImpl] hands it out as its status, its current profile's state and its current user.
 */
class UserAgentStatus(
    private val profiles: List<UserProfile>?,
    private val current: UserProfile?,
) {
    val guid: String?
        get() = current?.profileGuid

    fun userState(): UserAgent.UserState = when {
        profiles == null -> UserAgent.UserState.LOGGED_OUT
        isReady() -> UserAgent.UserState.LOGGED_IN
        else -> UserAgent.UserState.PROFILE_INCOMPLETE
    }

    /** The current profile can play: it holds its gamer access token, and the handle the account asks for. */
    fun isReady(): Boolean = current != null && current.gamerAccessToken != null && !needsHandle(current)

    fun isCurrentProfileReady(): Boolean = isReady()

    /** A kids profile can't be played from here: the gate can only send the player to another profile. */
    fun isBlocked(): Boolean = current?.isKidsProfile == true

    fun gateReason(): ProfileGateReason =
        if (current != null && needsHandle(current)) ProfileGateReason.currentProfileIncomplete
        else ProfileGateReason.checkAccessProfileReselectionRequired

    private fun needsHandle(profile: UserProfile): Boolean =
        profile.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty()
}
