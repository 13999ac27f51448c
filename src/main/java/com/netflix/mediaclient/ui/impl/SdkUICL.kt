package com.netflix.mediaclient.ui.impl

/** The client-log events of the SDK's UI that the access button reports. */
interface SdkUICL {
    fun logMenuButtonPresented()

    fun logMenuButtonSelected()
}
