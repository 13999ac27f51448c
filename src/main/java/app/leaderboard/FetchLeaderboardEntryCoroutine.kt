/*
 * Loads a single leaderboard entry and delivers it through an optional LeaderboardEntryCallback by
 * way of LeaderboardEntryFetch. invoke checks the leaderboard status first, and a non-OK status is
 * delivered with no entry. For OK, option picks the current or fallback entry fetcher, built from
 * the repository's user agent and leaderboardId, and its status and entry are delivered.
 * Exceptions from any step, the status check included, are mapped to a status, reported, and
 * delivered with a null entry. Every delivery runs under NonCancellable.
 */
package app.leaderboard

import app.leaderboard.data.LeaderboardsImpl
import app.leaderboard.remote.FallbackLeaderboardEntryFetcher
import app.leaderboard.remote.LeaderboardEntryFetcher
import app.leaderboard.remote.LeaderboardMapper
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class FetchLeaderboardEntryCoroutine(
    val repository: LeaderboardsImpl,
    val leaderboardId: String,
    val service: LeaderboardService,
    val callback: Leaderboards.LeaderboardEntryCallback?,
    val option: LeaderboardOption,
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
        try {
            val status = LeaderboardsImpl.checkStatus(repository, leaderboardId)
            // Unlike the entries loader, this status check sits inside the try, so an exception
            // from it takes the error path below.
            if (status != LeaderboardStatus.OK) {
                withContext(
                    NonCancellable) {
                    LeaderboardEntryFetch(
                        repository,
                        service,
                        leaderboardId,
                        status,
                        callback,
                        null
                    ).fetch()
                }
                return
            }
            val result = if (option == LeaderboardOption.CURRENT) {
                LeaderboardEntryFetcher(
                    repository.userAgent,
                    leaderboardId
                ).fetchEntry()
            } else {
                FallbackLeaderboardEntryFetcher(
                    repository.userAgent,
                    leaderboardId
                ).fetchEntry()
            }
            // NonCancellable keeps the delivery running even if the caller is cancelled after the
            // fetch returns.
            withContext(
                NonCancellable) {
                LeaderboardEntryFetch(
                    repository,
                    service,
                    leaderboardId,
                    result.status,
                    callback,
                    result.entry
                ).fetch()
            }
        } catch (e: Exception) {
            val status = LeaderboardMapper.mapError(e)
            LeaderboardsImpl.reportError(
                repository,
                status,
                service.toString() + "" + leaderboardId,
                e
            )
            // A CancellationException thrown during a fetch is also an Exception, so it lands here
            // too, and NonCancellable still lets the error delivery run.
            withContext(
                NonCancellable) {
                LeaderboardEntryFetch(
                    repository,
                    service,
                    leaderboardId,
                    status,
                    callback,
                    null
                ).fetch()
            }
        }
    }
}
