/*
 * Fetches one aggregated stat by name in a blocking way, wrapping the suspending StatQueryTask in
 * runBlocking and returning its NetflixResult.
 */
package stats.progression

import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.runBlocking
import tasks.StatQueryTask

class StatQueryClient(@JvmField val userAgent: UserAgent) {

    companion object {
        lateinit var userAgentParamName: String
        lateinit var queryParamName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(retry: Boolean) {
            if (retry) initStrings(false)
            userAgentParamName = StringDecoder.decode("")
            queryParamName = StringDecoder.decode("")
        }
    }

    /**
     * Blocks the calling thread until the task finishes; if that thread is interrupted,
     * runBlocking cancels the task and throws InterruptedException.
     */
    @Throws(InterruptedException::class)
    fun runQuery(statName: String): NetflixResult<AggregatedStat> {
        return runBlocking(block = StatQueryTask(statName, this, null))
    }
}
