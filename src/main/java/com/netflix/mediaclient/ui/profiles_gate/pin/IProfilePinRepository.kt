/*
 * Selects a profile by guid and PIN, and answers through a callback with a status and a profile
 * that may be null.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

interface IProfilePinRepository {
    fun selectProfile(profileGuid: String?, pin: String, onResponse: (status: Status, profile: UserProfile?) -> Unit)
}
