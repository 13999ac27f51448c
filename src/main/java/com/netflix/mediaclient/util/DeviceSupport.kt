package com.netflix.mediaclient.util

import android.content.Context

/**
 * Whether the device takes the in-game sign-in ([app.session.LoginFlow]): any but a TV, a car or a watch, which go
 * through the profile gate check alone.
 */
object DeviceSupport {
    @JvmStatic
    fun isSupported(context: Context): Boolean =
        !DeviceTypeUtils.isTv(context) && !DeviceTypeUtils.isAutomotive(context) &&
            !DeviceTypeUtils.isWatch(context)
}
