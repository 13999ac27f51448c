package com.netflix.mediaclient.util

import android.content.Context

/**
 * Keeps the application context that the platform starts with.
 */
object AppVersionUtil2 {
    var appContext: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }
}
