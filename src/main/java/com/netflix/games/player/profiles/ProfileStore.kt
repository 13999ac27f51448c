package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** Holds the current profile on the device. */
interface ProfileStore {
    fun getCurrentProfile(): NetflixResult<CurrentProfile>
    fun setPreferredLanguage(preferredLanguage: String)
}
