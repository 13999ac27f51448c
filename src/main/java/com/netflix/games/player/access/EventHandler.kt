package com.netflix.games.player.access

/** Told of player access changes and of the Netflix UI showing and hiding. */
interface EventHandler {
    fun onPlayerAccessChanged(event: PlayerAccessEvent)
    fun onNetflixUiShown()
    fun onNetflixUiHidden()
}
