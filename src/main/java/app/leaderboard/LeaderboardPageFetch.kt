/*
 * Reports the outcome of a leaderboard page request whose page and status arrive through the
 * constructor. fetch logs a completion event, then hops to the main dispatcher, where a private
 * helper packages page and status into an entries result for the required callback; fetch returns
 * only after that call completes.
 */
package app.leaderboard

import app.context.ClientContextImpl
import app.leaderboard.data.LeaderboardsImpl
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardPage
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LeaderboardPageFetch(
    private val sessionHolder: LeaderboardsImpl,
    private val service: LeaderboardService,
    private val leaderboardId: String,
    private val status: LeaderboardStatus,
    private val callback: Leaderboards.LeaderboardEntriesCallback,
    private val page: LeaderboardPage?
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
            PageResultDelivery(callback, page, status).deliver()
        }
    }

    /**
     * Bundles the delivery arguments so the main-thread block only constructs and calls it.
     */
    private class PageResultDelivery(
        private val callback: Leaderboards.LeaderboardEntriesCallback,
        private val page: LeaderboardPage?,
        private val status: LeaderboardStatus
    ) {
        fun deliver() {
            // A null page is passed through unchanged, leaving status as the only outcome signal.
            callback.onResult(
                Leaderboards.LeaderboardEntriesResult(page, status)
            )
        }
    }
}
