/*
 * Fetches one page of leaderboard entries relative to a rank cursor, in a given direction, and
 * passes the outcome on with the callback. It follows the same order as the basic loader. First
 * comes the status check, then a current or archived entries request chosen by scope, then
 * delivery through LeaderboardPageFetch under NonCancellable. Exceptions are mapped to a status
 * and handed to fetchEntries.
 */
package app.leaderboard

import app.leaderboard.data.LeaderboardsImpl
import app.leaderboard.remote.CurrentLeaderboardEntriesRemote
import app.leaderboard.remote.ArchivedLeaderboardEntriesRemote
import app.leaderboard.remote.LeaderboardMapper
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal object LeaderboardEntriesLoader {
    suspend fun load(
        repository: LeaderboardsImpl,
        leaderboardId: String,
        service: LeaderboardService,
        callback: Leaderboards.LeaderboardEntriesCallback,
        scope: LeaderboardOption,
        rankCursor: String,
        page: Int,
        dir: FetchDirection,
    ) {
        try {
            // When the leaderboard is not OK, no request is made and fetchEntries receives that
            // status.
            val status = LeaderboardsImpl.checkStatus(repository, leaderboardId)
            if (status != LeaderboardStatus.OK) {
                LeaderboardsImpl.fetchEntries(repository, service, leaderboardId, callback, status)
                return
            }
            val result = if (scope == LeaderboardOption.CURRENT) {
                // rankCursor, page and dir pass straight through, and this loader does not check
                // them.
                CurrentLeaderboardEntriesRemote(leaderboardId, rankCursor, page, dir, repository.userAgent).fetch()
            } else {
                ArchivedLeaderboardEntriesRemote(leaderboardId, rankCursor, page, dir, repository.userAgent).fetch()
            }
            val resultStatus = result.status
            val entriesPage = result.page
            withContext(NonCancellable) { LeaderboardPageFetch(repository, service, leaderboardId, resultStatus, callback, entriesPage).fetch() }
        } catch (e: Exception) {
            // Any failure is mapped to a status and still reported to the callback
            val status = LeaderboardMapper.mapError(e)
            // The failure is keyed by service plus id, the same as in the other loaders.
            LeaderboardsImpl.reportError(repository, status, "$service$leaderboardId", e)
            LeaderboardsImpl.fetchEntries(repository, service, leaderboardId, callback, status)
        }
    }
}
