package app.leaderboard.remote

import app.graphql2.EntriesQuery
import app.leaderboards.LeaderboardResult
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent

/** The entries next to a cursor in the leaderboard's current occurrence (the operation takes no direction). */
class CurrentLeaderboardEntriesRemote(
    val leaderboardId: String,
    val cursor: String,
    val count: Int,
    val direction: FetchDirection,
    val userAgent: UserAgent,
) {
    suspend fun fetch(): LeaderboardResult {
        val leaderboard = userAgent.graphQLRepository.query(EntriesQuery(leaderboardId, count, cursor)).dataAssertNoErrors.ngpLeaderboard
        return LeaderboardMapper.mapEntriesResult(leaderboard?.__typename, leaderboard?.onNGPLeaderboard?.moreEntries?.leaderboardEntries)
    }
}
