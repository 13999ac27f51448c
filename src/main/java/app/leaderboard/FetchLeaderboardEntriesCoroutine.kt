/*
 * Loads a page of leaderboard entries and hands the outcome to a LeaderboardEntriesCallback.
 * invoke first asks LeaderboardsImpl for the leaderboard status, and a non-OK status goes straight
 * to LeaderboardsImpl.fetchEntries. Otherwise option picks the current or fallback fetcher, each
 * built with pageSize and the repository's user agent. The fetched status and page are then
 * delivered by LeaderboardPageFetch under NonCancellable. Any exception from the fetch or the
 * delivery is mapped to a status, reported, and sent through fetchEntries like a bad status.
 */
package app.leaderboard

import app.leaderboard.data.LeaderboardsImpl
import app.leaderboard.remote.FallbackLeaderboardEntriesFetcher
import app.leaderboard.remote.LeaderboardEntriesFetcher
import app.leaderboard.remote.LeaderboardMapper
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class FetchLeaderboardEntriesCoroutine(
    val repository: LeaderboardsImpl,
    val leaderboardId: String,
    val service: LeaderboardService,
    val callback: Leaderboards.LeaderboardEntriesCallback,
    val option: LeaderboardOption,
    val pageSize: Int,
) {
    companion object {
        lateinit var stateErrorMessage: String

        init {
            initErrorMessage(false)
        }

        fun initErrorMessage(recurse: Boolean) {
            if (recurse) {
                initErrorMessage(false)
            }
            stateErrorMessage = LeaderboardEntriesBasicLoader.decodeString("")
        }
    }

    suspend fun invoke() {
        val status = LeaderboardsImpl.checkStatus(repository, leaderboardId)
        if (status != LeaderboardStatus.OK) {
            LeaderboardsImpl.fetchEntries(repository, service, leaderboardId, callback, status)
            return
        }
        try {
            // Only LeaderboardOption.CURRENT uses LeaderboardEntriesFetcher; every other option
            // takes the fallback fetcher.
            val result = if (option == LeaderboardOption.CURRENT) {
                LeaderboardEntriesFetcher(
                    leaderboardId,
                    pageSize, repository.userAgent,
                ).fetchEntries()
            } else {
                FallbackLeaderboardEntriesFetcher(
                    leaderboardId,
                    pageSize, repository.userAgent,
                ).fetchEntries()
            }
            // NonCancellable lets the page delivery finish even if the calling coroutine is
            // cancelled once the fetch has returned.
            withContext(
                NonCancellable) {
                LeaderboardPageFetch(
                    repository,
                    service,
                    leaderboardId,
                    result.status,
                    callback,
                    result.page
                ).fetch()
            }
        } catch (e: Exception) {
            // The status check runs before the try, so only fetch and delivery failures reach this
            // branch; the report key is the service text joined directly to leaderboardId.
            val status = LeaderboardMapper.mapError(e)
            LeaderboardsImpl.reportError(
                repository,
                status,
                service.toString() + "" + leaderboardId,
                e
            )
            LeaderboardsImpl.fetchEntries(repository, service, leaderboardId, callback, status)
        }
    }
}
