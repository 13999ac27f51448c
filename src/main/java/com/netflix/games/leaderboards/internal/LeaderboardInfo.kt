package com.netflix.games.leaderboards.internal

/** A leaderboard's name, entry count and occurrence dates. */
interface LeaderboardInfo {
    val leaderboardName: String?
    val count: Int
    val nextStartDate: String?
    val startDate: String?
}
