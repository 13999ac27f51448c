/*
 * Shared base for profile-switch work that runs as a coroutine scope, on the IO dispatcher by
 * default. Subclasses implement switchProfile and report their outcome through dispatchResult.
 * That method logs the current profile, then on the main thread notifies every user status
 * listener and finally the optional callback.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

abstract class ProfileScopeBase(
    val userAgent: NgpLeaderboard,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : CoroutineScope {

    companion object {
        private val statusKey: String = StringDecoder.decode("")
        private val profileKey: String = StringDecoder.decode("")
        private val preflKey: String = StringDecoder.decode("")
    }

    /**
     * Read once at construction, while the readiness check in dispatchResult asks the agent for
     * its session again.
     */
    val userSession: ContentRefAdapter = userAgent.getUserSession()

    abstract fun switchProfile(
        profileGuid: String?,
        value: String?,
        callback: UserAgentCallback?)

    suspend fun dispatchResult(
        status: Status,
        callback: UserAgentCallback?,
        extra: String?
    ) {
        // Guid and name are read before switching to Main, so the callback gets the profile that
        // is current at that moment, or nulls when none is selected.
        val profile = userSession.currentProfile
        val guid = profile?.profileGuid
        val pName = profile?.profileName
        Log.debug(preflKey, "$statusKey$status$profileKey$pName")
        withContext(Dispatchers.Main) {
            for (listener in userAgent.userStatusListeners) {
                // Any non-error status counts as a successful change, but ready-to-use fires only
                // on success with a ready current profile.
                listener.onProfileChange(!status.isError())
                if (status.isSuccess() && userAgent.getUserSession().isCurrentProfileReady())
                    listener.onCurrentProfileReadyToUse()
            }
            callback?.onProfileChangeComplete(
                status,
                guid,
                pName,
                extra
            )
        }
    }
}
