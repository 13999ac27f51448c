package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import kotlin.jvm.internal.FunctionReferenceImpl

private val functionName: String = SdkAuthViewModelFactory.decryptString("")
private val functionSignature: String = SdkAuthViewModelFactory.decryptString("")

internal class LoginReference(
    receiver: Any?
) : FunctionReferenceImpl(1, receiver, SdkAuthViewModel::class.java, functionName, functionSignature, 0),
    Function1<Status?, Unit> {
    override fun invoke(status: Status?) {
        (receiver as SdkAuthViewModel).handleLoginResponse(status)
    }
}
