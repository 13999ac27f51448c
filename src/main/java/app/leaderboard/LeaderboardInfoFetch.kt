/*
 * Reports the outcome of a leaderboard-info request whose info and status arrive through the
 * constructor. fetch first logs a completion event tagged with id, service, status name and
 * session id, then runs a private helper on the main dispatcher that passes a result to the
 * required callback.
 */
package app.leaderboard

import app.context.ClientContextImpl
import app.leaderboard.data.LeaderboardsImpl
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardInfo
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LeaderboardInfoFetch(
    private val sessionHolder: LeaderboardsImpl,
    private val service: LeaderboardService,
    private val leaderboardId: String,
    private val status: LeaderboardStatus,
    private val callback: Leaderboards.LeaderboardInfoCallback,
    private val info: LeaderboardInfo?
) {
    suspend fun fetch() {
        val baseEvent = LeaderboardEventCompleted(
            leaderboardId,
            service,
            status.name,
            (sessionHolder.config as ClientContextImpl).configAgent?.getSessionId()
        )
        Logger.logEvent(baseEvent)

        // The callback is delivered on the main thread.
        withContext(Dispatchers.Main) {
            InfoResultDelivery(callback, info, status).deliver()
        }
    }

    private class InfoResultDelivery(
        private val callback: Leaderboards.LeaderboardInfoCallback,
        private val info: LeaderboardInfo?,
        private val status: LeaderboardStatus
    ) {
        fun deliver() {
            // The callback is non-null here, so every fetch delivers exactly one result, even when
            // info is null.
            callback.onResult(Leaderboards.LeaderboardInfoResult(info, status))
        }
    }
}
