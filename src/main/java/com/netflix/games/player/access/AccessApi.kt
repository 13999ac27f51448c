package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback

/** Player access: asks for access, reports access changes and shows the Netflix access button. */
interface AccessApi {
    fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>)
    fun getPlayerAuthorizationCode(callback: Callback<String>)
    fun registerEventHandler(handler: EventHandler)
    fun unregisterEventHandler(handler: EventHandler)
    fun showNetflixAccessButton(activity: Activity)
    fun hideNetflixAccessButton(activity: Activity)
    fun showNetflixAccessUIIfNecessary()
}
