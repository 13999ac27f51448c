/*
 * Turns SdkAuthViewModel.handleRefreshProfilesResponse into a function value taking a Status.
 * Unlike the login and profile callbacks, this Status cannot be null, and the receiver is cast to
 * SdkAuthViewModel on each call.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import kotlin.jvm.internal.FunctionReferenceImpl

private val statusParamName: String = SdkAuthViewModelFactory.decryptString("")
private val functionName: String = SdkAuthViewModelFactory.decryptString("")
private val functionSignature: String = SdkAuthViewModelFactory.decryptString("")

internal class RefreshProfilesListReference(
    private val receiver: Any?
) : Function1<Status, Unit> {
    override fun invoke(status: Status) {
        (receiver as SdkAuthViewModel).handleRefreshProfilesResponse(status)
    }
}
