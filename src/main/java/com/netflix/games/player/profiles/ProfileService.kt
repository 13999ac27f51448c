package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** Asks the server for profiles and changes the preferred language. */
interface ProfileService {
    suspend fun fetchProfiles(playerIds: Set<PlayerId>): NetflixResult<Map<String, ProfileResult>>
    suspend fun resetPreferredLanguage(): NetflixResult<String>
    suspend fun setPreferredLanguage(preferredLanguage: String): NetflixResult<String>
}
