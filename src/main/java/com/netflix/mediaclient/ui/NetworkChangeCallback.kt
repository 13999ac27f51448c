package com.netflix.mediaclient.ui

import android.net.ConnectivityManager
import android.net.Network

internal class NetworkChangeCallback(private val outerActivity: SdkBaseActivity) :
    ConnectivityManager.NetworkCallback() {
    // Network has become available, reschedule the change check
    override fun onAvailable(network: Network) {
        outerActivity.handleNetworkChanged()
    }

    // Network was lost, reschedule the change check
    override fun onLost(network: Network) {
        outerActivity.handleNetworkChanged()
    }
}
