package com.netflix.mediaclient.ui.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.mediaclient.Log

object SdkUICLImpl : SdkUICL {
    // The decoder of the package's hidden strings is not in the tree: the text is handed back.
    @JvmStatic
    fun UW(s: String): String = s

    override fun logMenuButtonPresented() {
        Logger.logEvent(Presented(AppView.ngdpUi, false, null))
    }

    override fun logMenuButtonSelected() {
        Log.d(UW(""), UW(""))
    }
}
