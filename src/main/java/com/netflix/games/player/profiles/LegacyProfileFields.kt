package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** The legacy gamer fields of a profile. */
interface LegacyProfileFields {
    fun getGamerAccessToken(): NetflixResult<String>
    fun getGamerProfileId(): NetflixResult<String>
}
