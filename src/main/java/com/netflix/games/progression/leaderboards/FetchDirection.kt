package com.netflix.games.progression.leaderboards

/** Where more leaderboard entries are fetched: after a page's end cursor or before its start cursor. */
enum class FetchDirection { AFTER, BEFORE }
