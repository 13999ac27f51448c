package com.netflix.mediaclient.ui.gdp.viewmodel

/** The orientation a game plays in, as the game details page data carries it. */
enum class GameOrientation {
    /** The game's data names no orientation that the page reads: the page's data carries this one. */
    UNKNOWN;

    companion object {
        /** The hidden-string decoder that the page's data classes name; no decoder exists, so the value is returned as it is. */
        @JvmStatic
        fun kEf(value: String): String = value
    }
}
