/*
 * Implements StatsApi by passing each of its three calls straight to GamesService with the same
 * arguments. Lookups and immediate submits carry the caller's callback, while plain submits carry
 * none. The companion sets NetworkChangeCallback.seed before it fills four message strings, and
 * this happens when the class first loads.
 */
package games.service

import com.netflix.games.Callback
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.progression.stats.SubmitStatRecordResult

class StatsApiImpl(
    val service: GamesService
) : StatsApi {
    companion object {
        lateinit var recordMessage: String
        lateinit var aggregateMessage: String
        lateinit var nullCheckMessage: String
        lateinit var callbackMessage: String
        fun initStrings(seed: Boolean) {
            if (seed) {
                initStrings(false)
            }
            (recordMessage) = NetworkChangeCallback.decode("")
            (aggregateMessage) = NetworkChangeCallback.decode("")
            (nullCheckMessage) = NetworkChangeCallback.decode("")
            (callbackMessage) = NetworkChangeCallback.decode("")
        }

        init {
            NetworkChangeCallback.seed = 6933
            initStrings(false)
        }
    }

    override fun getAggregatedStat(statName: String, callback: Callback<AggregatedStat>) {
        // The callback is handed over as-is, so when and on which thread it fires depends on
        // GamesService.aggregateStat.
        service.aggregateStat(statName, callback)
    }

    override fun submitStatRecord(record: StatRecord) {
        // Unlike submitStatRecordNow, this form gives the caller no result back.
        service.submitStat(record)
    }

    override fun submitStatRecordNow(record: StatRecord, callback: Callback<SubmitStatRecordResult>) {
        service.submitStatNow(record, callback)
    }


}
