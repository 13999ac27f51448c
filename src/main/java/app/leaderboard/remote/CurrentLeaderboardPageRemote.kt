/*
 * Fetches a leaderboard's current occurrence with RecordQuery, asking for count top entries, and
 * passes the type name and entries to LeaderboardMapper.
 */
package app.leaderboard.remote

import app.graphql2.RecordQuery
import app.leaderboards.LeaderboardResult
import com.netflix.mediaclient.service.user.UserAgent

/** The top entries of the leaderboard's current occurrence. */
class CurrentLeaderboardPageRemote(val leaderboardId: String, val count: Int, val userAgent: UserAgent) {
    suspend fun fetch(): LeaderboardResult {
        val leaderboard = userAgent.graphQLRepository.query(RecordQuery(leaderboardId, count)).dataAssertNoErrors.ngpLeaderboard
        // Either argument is null when the leaderboard or its top entries are missing.
        return LeaderboardMapper.mapEntriesResult(leaderboard?.typename, leaderboard?.leaderboard?.topEntries?.leaderboardEntries)
    }
}
