/*
 * Declares five asynchronous leaderboard queries. Each answers through a single-method callback
 * with a result that pairs a nullable payload with a LeaderboardStatus. Every call takes a
 * LeaderboardOption.
 */
package com.netflix.games.leaderboards.internal

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption

/** Leaderboard entries and information, each delivered with a [LeaderboardStatus]. */
interface Leaderboards {
    fun getCurrentPlayerEntry(leaderboardId: String, leaderboardOption: LeaderboardOption, callback: LeaderboardEntryCallback)

    fun getEntriesAroundCurrentPlayer(
        leaderboardId: String,
        entryCount: Int,
        leaderboardOption: LeaderboardOption,
        callback: LeaderboardEntriesCallback,
    )

    fun getLeaderboardInfo(leaderboardId: String, leaderboardOption: LeaderboardOption, callback: LeaderboardInfoCallback)

    /**
     * Continues paging from a cursor in the given direction. The other entry calls start from the
     * top or from the current player instead.
     */
    fun getMoreEntries(
        leaderboardId: String,
        cursor: String,
        entryCount: Int,
        fetchDirection: FetchDirection,
        leaderboardOption: LeaderboardOption,
        callback: LeaderboardEntriesCallback,
    )

    fun getTopEntries(leaderboardId: String, entryCount: Int, leaderboardOption: LeaderboardOption, callback: LeaderboardEntriesCallback)

    class LeaderboardEntryResult(val entry: LeaderboardEntry?, val status: LeaderboardStatus)

    class LeaderboardEntriesResult(val page: LeaderboardPage?, val status: LeaderboardStatus)

    class LeaderboardInfoResult(val info: LeaderboardInfo?, val status: LeaderboardStatus)

    /**
     * As a fun interface, it lets Kotlin callers pass a lambda as the callback.
     */
    fun interface LeaderboardEntryCallback {
        fun onResult(result: LeaderboardEntryResult)
    }

    fun interface LeaderboardEntriesCallback {
        fun onResult(result: LeaderboardEntriesResult)
    }

    fun interface LeaderboardInfoCallback {
        fun onResult(result: LeaderboardInfoResult)
    }
}
