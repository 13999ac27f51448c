/*
 * Runs PreviousOccurrenceQuery for one leaderboard id and maps the response's type name to an info
 * result with a status.
 */
package app.leaderboard.remote

import app.graphql.types.LeaderboardType
import app.graphql.types.UnknownLeaderboardType
import app.graphql2.PreviousOccurrenceQuery
import app.leaderboards.LeaderboardMeta
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent

/** The name, entry count and occurrence dates of the leaderboard's previous occurrence. */
class ArchivedLeaderboardInfoRemote(val userAgent: UserAgent, val leaderboardId: String) {
    suspend fun fetch(): Leaderboards.LeaderboardInfoResult {
        val occurrence = userAgent.graphQLRepository.query(PreviousOccurrenceQuery(leaderboardId)).dataAssertNoErrors.ngpLeaderboard_previousOccurrence
        val info = occurrence?.onNGPLeaderboard
        // A type name matching LeaderboardType gives OK, UnknownLeaderboardType gives
        // ERROR_UNKNOWN_LEADERBOARD with no info, and anything else, including a null occurrence,
        // gives ERROR_UNKNOWN.
        return when (occurrence?.__typename) {
            LeaderboardType.type.name -> Leaderboards.LeaderboardInfoResult(
                info?.let {
                    val dates = it.recurringState?.recurringStateEntries
                    // A missing player count becomes 0, and missing recurring state leaves both
                    // dates null; if onNGPLeaderboard is null, the status is still OK but the info
                    // is null.
                    LeaderboardMeta(it.name, it.totalPlayerEntries ?: 0, dates?.first?.toString(), dates?.second?.toString())
                },
                LeaderboardStatus.OK,
            )
            UnknownLeaderboardType.type.name -> Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
            else -> Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN)
        }
    }
}
