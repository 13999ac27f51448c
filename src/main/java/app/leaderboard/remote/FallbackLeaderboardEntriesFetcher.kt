/*
 * Queries the previous occurrence with PageQuery2 for pageSize entries around the player and maps
 * them through LeaderboardMapper.
 */
package app.leaderboard.remote

import app.graphql2.PageQuery2
import app.leaderboards.LeaderboardResult
import com.netflix.mediaclient.service.user.UserAgent

/** The entries around the current player in the leaderboard's previous occurrence. */
class FallbackLeaderboardEntriesFetcher(val leaderboardId: String, val pageSize: Int, val userAgent: UserAgent) {
    suspend fun fetchEntries(): LeaderboardResult {
        val occurrence = userAgent.graphQLRepository.query(PageQuery2(leaderboardId, pageSize)).dataAssertNoErrors.ngpLeaderboard_previousOccurrence
        val entries = occurrence?.leaderboard?.playerCentricEntries
        // Two type names go to the mapper: the occurrence's and the player-centric entries' own,
        // either null if absent.
        return LeaderboardMapper.mapPlayerEntriesResult(occurrence?.typename, entries?.typename, entries?.leaderboardEntries)
    }
}
