package com.netflix.mediaclient.util

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process

/**
 * Keeps the application context that the platform starts with; finds the activity an intent opens, and ends
 * the app.
 */
object AppUtils {
    var appContext: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** The activity that [intent] would open, or null when none can. */
    @JvmStatic
    fun findActivity(context: Context, intent: Intent): ComponentName? = intent.resolveActivity(context.packageManager)

    /** The system build the app runs on, which crash reports carry. */
    @JvmStatic
    fun getBuildId(): String = Build.ID

    @JvmStatic
    fun terminateApplication(application: Application) {
        Process.killProcess(Process.myPid())
    }
}
