package com.netflix.games.progression.leaderboards

/** Which occurrence of a leaderboard is asked for: the current one or the previous (archived) one. */
enum class LeaderboardOption { CURRENT, PREVIOUS }
