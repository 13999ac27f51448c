package com.netflix.mediaclient.ui.menu

/** What the menu's activity asks of its fragment. */
interface MenuActivityCallbacks {
    fun willStartHandleCreationFlow(): Boolean
    fun fetchProfilesList()
    fun refreshProfilesList()
    fun showLoadingScreen()
    fun hideLoadingScreen()
    fun onNetworkChange()
}
