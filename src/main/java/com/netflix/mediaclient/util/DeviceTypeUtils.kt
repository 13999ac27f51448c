package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * The kind of device the game runs on, by the system's features (the device agent numbers them: a TV 7,
 * a Chromebook 5, a car 6, a watch 8, a tablet 3, any other device 2).
 */
object DeviceTypeUtils {
    @JvmStatic
    fun isTv(context: Context): Boolean = has(context, PackageManager.FEATURE_LEANBACK)

    @JvmStatic
    fun isChromebook(context: Context): Boolean = has(context, "org.chromium.arc")

    @JvmStatic
    fun isAutomotive(context: Context): Boolean = has(context, PackageManager.FEATURE_AUTOMOTIVE)

    @JvmStatic
    fun isWatch(context: Context): Boolean = has(context, PackageManager.FEATURE_WATCH)

    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    private fun has(context: Context, feature: String): Boolean = context.packageManager.hasSystemFeature(feature)
}
