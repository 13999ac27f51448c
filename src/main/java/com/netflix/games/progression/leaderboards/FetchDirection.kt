package com.netflix.games.progression.leaderboards

/** The direction in which more leaderboard entries are fetched (no caller names a value). */
enum class FetchDirection
