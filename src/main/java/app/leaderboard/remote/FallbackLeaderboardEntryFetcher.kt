package app.leaderboard.remote

import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The current player's entry in the leaderboard's previous occurrence: the page of one entry centred on the
 * player (the tree holds no operation that asks for the entry alone).
 */
class FallbackLeaderboardEntryFetcher(val userAgent: UserAgent, val leaderboardId: String) {
    suspend fun fetchEntry(): Leaderboards.LeaderboardEntryResult {
        val result = FallbackLeaderboardEntriesFetcher(leaderboardId, 1, userAgent).fetchEntries()
        return Leaderboards.LeaderboardEntryResult(result.page?.leaderboardEntries?.firstOrNull(), result.status)
    }
}
