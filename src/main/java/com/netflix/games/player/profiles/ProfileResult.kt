package com.netflix.games.player.profiles

import com.netflix.games.Error

/** One player's profile, or the error that kept it back. */
data class ProfileResult(val profile: Profile?, val error: Error?) {
    companion object {
        /** The package's string decoder; the strings stay hidden, so it hands its argument back. */
        @JvmStatic
        fun klV(s: String): String = s
    }
}
