/*
 * Reports whether the active network is connected. A missing connectivity service or no active
 * network gives false.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a network connection.
 */
object NetworkUtils {
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
