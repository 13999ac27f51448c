/*
 * Fetches leaderboard metadata rather than entries and passes it on with an info callback. Unlike
 * the entries loaders, every outcome goes through LeaderboardInfoFetch, including a bad status or
 * a thrown exception. Info is null whenever nothing was fetched, and each delivery runs under
 * NonCancellable.
 */
package app.leaderboard

import app.leaderboard.data.LeaderboardsImpl
import app.leaderboard.remote.CurrentLeaderboardInfoRemote
import app.leaderboard.remote.ArchivedLeaderboardInfoRemote
import app.leaderboard.remote.LeaderboardMapper
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal object LeaderboardInfoLoader {
    suspend fun load(
        repository: LeaderboardsImpl,
        leaderboardId: String,
        service: LeaderboardService,
        callback: Leaderboards.LeaderboardInfoCallback,
        scope: LeaderboardOption,
    ) {
        try {
            val status = LeaderboardsImpl.checkStatus(repository, leaderboardId)
            if (status != LeaderboardStatus.OK) {
                // Delivery runs under NonCancellable here too, so a non-OK status is still handed
                // on if the caller was cancelled.
                withContext(NonCancellable) { LeaderboardInfoFetch(repository, service, leaderboardId, status, callback, null).fetch() }
                return
            }
            val result = if (scope == LeaderboardOption.CURRENT) {
                // The info sources take the user agent first, whereas the entries sources take it
                // last.
                CurrentLeaderboardInfoRemote(repository.userAgent, leaderboardId).fetch()
            } else {
                ArchivedLeaderboardInfoRemote(repository.userAgent, leaderboardId).fetch()
            }
            val resultStatus = result.status
            val info = result.info
            withContext(NonCancellable) { LeaderboardInfoFetch(repository, service, leaderboardId, resultStatus, callback, info).fetch() }
        } catch (e: Exception) {
            // Any failure is mapped to a status and still reported to the callback
            val status = LeaderboardMapper.mapError(e)
            LeaderboardsImpl.reportError(repository, status, "$service$leaderboardId", e)
            // The error path reuses LeaderboardInfoFetch with null info, so only the mapped status
            // is handed on.
            withContext(NonCancellable) { LeaderboardInfoFetch(repository, service, leaderboardId, status, callback, null).fetch() }
        }
    }
}
