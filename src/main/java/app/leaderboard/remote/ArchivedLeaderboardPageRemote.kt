/*
 * Requests a leaderboard's previous occurrence with KeyedCountQuery and hands its type name and
 * top entries to LeaderboardMapper.
 */
package app.leaderboard.remote

import app.graphql2.KeyedCountQuery
import app.leaderboards.LeaderboardResult
import com.netflix.mediaclient.service.user.UserAgent

/** The top entries of the leaderboard's previous occurrence. */
class ArchivedLeaderboardPageRemote(val leaderboardId: String, val count: Int, val userAgent: UserAgent) {
    suspend fun fetch(): LeaderboardResult {
        val occurrence = userAgent.graphQLRepository.query(KeyedCountQuery(leaderboardId, count)).dataAssertNoErrors.previousOccurrence
        // Either argument may be null when the occurrence or its top entries are absent.
        return LeaderboardMapper.mapEntriesResult(occurrence?.typename, occurrence?.onNGPLeaderboard?.topEntries?.entries)
    }
}
