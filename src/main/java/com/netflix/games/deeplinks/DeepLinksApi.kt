package com.netflix.games.deeplinks

/** Deep links the game received, and whether it handled them itself. */
interface DeepLinksApi {
    fun handleDeepLink(url: String, handled: Boolean)
}
