/*
 * Timer task that fails a pending aggregated-stat request with a timeout. When a callback is still
 * stored, it receives a timeout error result on a new MainScope, so it runs on the main dispatcher
 * rather than the timer thread. The reference is then cleared and GamesService is told of the
 * timeout for this request id.
 */
package games.service

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.AggregatedStat
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import stats.CallbackRunner

class AggregatedStatTimeoutTask(
    val callbackRef: AtomicReference<Callback<AggregatedStat>>,
    val owner: GamesService,
    val requestId: String
) : TimerTask() {
    override fun run() {
        val callback = callbackRef.get()
        if (callback != null) {
            val result = NetflixResult.withError<AggregatedStat>(ErrorCodes.Common.TIMEOUT)
            val scope = MainScope()
            scope.launch {
                CallbackRunner(callback, result).run()
            }
        }

        // Clearing happens whether or not a callback was present, and the owner is notified in
        // both cases.
        callbackRef.set(null)
        owner.dispatchError(requestId, ErrorCodes.Common.TIMEOUT)
    }
}
