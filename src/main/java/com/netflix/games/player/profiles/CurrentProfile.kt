package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** The profile of the player who has access. */
abstract class CurrentProfile(
    val playerId: String,
    val handle: String?,
    val preferredLanguage: String?,
) {
    abstract fun getLegacyGamerAccessToken(): NetflixResult<String>
    abstract fun getLegacyGamerProfileId(): NetflixResult<String>
}
