package com.netflix.games.leaderboards.internal

/** A page of leaderboard entries with the cursors at its ends. */
interface LeaderboardPage {
    val startCursor: String?
    val endCursor: String?
    val leaderboardEntries: List<LeaderboardEntry>

    fun hasMoreAfterEnd(): Boolean
    fun hasMoreBeforeStart(): Boolean
}
