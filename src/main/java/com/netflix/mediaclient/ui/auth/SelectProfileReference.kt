package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlin.jvm.internal.FunctionReferenceImpl

private val functionSignature: String = SdkAuthViewModelFactory.decryptString("")
private val functionName: String = SdkAuthViewModelFactory.decryptString("")

internal class SelectProfileReference(
    private val receiver: Any?
) : Function2<Status?, UserProfile?, Unit> {
    override fun invoke(status: Status?, userProfile: UserProfile?) {
        (receiver as SdkAuthViewModel).handleProfileSelectionResponse(status, userProfile)
    }
}
