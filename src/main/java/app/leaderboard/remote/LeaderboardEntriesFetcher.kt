/*
 * Queries the current leaderboard with ProfileQuery for pageSize entries and maps them through
 * LeaderboardMapper.mapPlayerEntriesResult.
 */
package app.leaderboard.remote

import app.graphql2.ProfileQuery
import app.leaderboards.LeaderboardResult
import com.netflix.mediaclient.service.user.UserAgent

/** The entries around the current player in the leaderboard's current occurrence. */
class LeaderboardEntriesFetcher(val leaderboardId: String, val pageSize: Int, val userAgent: UserAgent) {
    suspend fun fetchEntries(): LeaderboardResult {
        val leaderboard = userAgent.graphQLRepository.query(ProfileQuery(leaderboardId, pageSize, null)).dataAssertNoErrors.ngpLeaderboard
        val entries = leaderboard?.onNGPLeaderboard?.moreEntries
        // The leaderboard's type name and the moreEntries block's own type name both go to the
        // mapper; each is null when its part is missing.
        return LeaderboardMapper.mapPlayerEntriesResult(leaderboard?.__typename, entries?.typename, entries?.leaderboardEntries)
    }
}
