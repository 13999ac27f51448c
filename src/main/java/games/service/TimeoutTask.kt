/*
 * Timer task that logs a timeout message when it fires. If GamesService still has a pending
 * submission under this key, the task completes that submission's stat with a timeout error
 * carrying the same message; otherwise it only logs. The companion fills the message and the tag
 * before the first run.
 */
package games.service

import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.Log
import java.util.TimerTask

class TimeoutTask(
    val owner: GamesService,
    val key: String
) : TimerTask() {
    companion object {
        lateinit var errorMessage: String
        lateinit var logTag: String
        fun initStrings(seed: Boolean) {
            if (seed) {
                initStrings(false)
            }
            (errorMessage) = NetworkChangeCallback.decode("")
            (logTag) = NetworkChangeCallback.decode("")
        }

        init {
            NetworkChangeCallback.seed = 6933
            initStrings(false)
        }
    }

    override fun run() {
        val msg = errorMessage

        Log.debug(logTag, msg)

        val submission = owner.pendingStats[key]
        if (submission != null) {
            owner.completeStat(NetflixResult.withError(ErrorCodes.Common.TIMEOUT, msg), submission.stat)
        }
    }


}
