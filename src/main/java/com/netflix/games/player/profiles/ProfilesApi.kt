package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult

/** The current player's profile, other players' profiles and the preferred language. */
interface ProfilesApi {
    fun getCurrentProfile(): NetflixResult<CurrentProfile>
    fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>)
    fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>)
    fun resetPreferredLanguage(callback: Callback<String>)
}
