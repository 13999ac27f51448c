package com.netflix.mediaclient.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * The version of the game app that embeds the SDK, and the intent that launches it.
 */
object AppVersionUtil {
    @JvmStatic
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    @JvmStatic
    fun getVersionCode(context: Context): Int = try {
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    /** When the app was installed (ms); 0 when its package can't be read. */
    @JvmStatic
    fun getStartTime(context: Context): Long = try {
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }

    /** When the app was last installed or updated (ms); 0 when its package can't be read. */
    @JvmStatic
    fun getSessionTime(context: Context): Long = try {
        context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }

    @JvmStatic
    fun getLaunchIntent(context: Context): Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
}
