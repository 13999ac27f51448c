/*
 * Adapts a two-argument callback, taking a nullable Status and a profile list, into a call to
 * SdkAuthViewModel.handleResponse. This lets the view model's method be passed wherever a function
 * value is expected.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlin.jvm.internal.FunctionReferenceImpl

private val functionName: String = SdkAuthViewModelFactory.decryptString("")
private val functionSignature: String = SdkAuthViewModelFactory.decryptString("")
private val listParamName: String = SdkAuthViewModelFactory.decryptString("")

internal class FetchProfilesListReference(
    private val receiver: Any?
) : Function2<Status?, List<UserProfile>, Unit> {
    override fun invoke(status: Status?, list: List<UserProfile>) {
        (receiver as SdkAuthViewModel).handleResponse(status, list)
    }
}
