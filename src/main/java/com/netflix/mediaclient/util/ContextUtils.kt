package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.Log

/** Readies the SDK's helpers with the application context when the client context is made. */
object ContextUtils {
    @JvmStatic
    fun prepare(context: Context, tag: String) {
        AppUtils.init(context)
        Log.d(tag, context.packageName)
    }
}
