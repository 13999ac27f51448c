package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * The kind of device the game runs on, by the system's features (the device agent numbers them: a TV 7,
 * a Chromebook 5, a car 6, a watch 8, a tablet 3, any other device 2).
 */
object DeviceTypeUtils {
    @JvmStatic
    fun isDeviceType7(context: Context): Boolean = has(context, PackageManager.FEATURE_LEANBACK)

    @JvmStatic
    fun isDeviceType5(context: Context): Boolean = has(context, "org.chromium.arc")

    @JvmStatic
    fun isDeviceType6(context: Context): Boolean = has(context, PackageManager.FEATURE_AUTOMOTIVE)

    @JvmStatic
    fun isDeviceType8(context: Context): Boolean = has(context, PackageManager.FEATURE_WATCH)

    @JvmStatic
    fun isDeviceType3(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    private fun has(context: Context, feature: String): Boolean = context.packageManager.hasSystemFeature(feature)
}
