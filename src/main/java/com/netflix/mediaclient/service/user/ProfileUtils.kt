package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PrefsStore

/** What the SDK decides from a profile, and the keeping of the account's profiles on the device. */
object ProfileUtils {
    /** A profile whose handle configuration requires a handle, and that has none yet, must create one. */
    @JvmStatic
    fun needsHandleCreation(profile: UserProfile): Boolean =
        profile.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty()

    /** Whether a selected profile goes on to the handle creation. */
    @JvmStatic
    fun isEligible(profile: UserProfile): Boolean = needsHandleCreation(profile)

    /** Hands the password sign-in's outcome, with the signed-in user, to the caller. */
    @JvmStatic
    fun handleLoginResult(context: Context, status: Status, userId: String?, callback: UserAgentCallback?) {
        callback?.onLoginComplete(status, userId, null)
    }

    /** Keeps the guids of the account's profiles. */
    @JvmStatic
    fun saveProfiles(context: Context, profiles: List<UserProfile>) {
        PrefsStore.putStringSet(context, profiles.map { it.profileGuid }.toSet())
    }
}
