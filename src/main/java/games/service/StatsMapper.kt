/*
 * Converts between StatRecord, the stored Stat and StatItem, builds submit results, and decides
 * whether a stored stat is still inside its time window. All times come from
 * SystemClock.elapsedRealtime, so they count from device boot and are not wall-clock times.
 * buildResults goes through the shared StatsConstants.mapper instead of this instance, and
 * getTimeWindow reads StatsConstants, so both rely on that object being ready.
 */
package games.service

import android.os.SystemClock
import com.netflix.cl.model.game.StatItem
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import java.util.UUID

class StatsMapper {
    /**
     * A new Stat gets a fresh random UUID id, the given profile guid, the record value widened to
     * Long, the current elapsed time, and zero in its last two fields.
     */
    fun toStat(record: StatRecord, profileGuid: String): Stat =
        Stat(
            generateId(),
            profileGuid,
            record.name,
            record.value.toLong(),
            elapsedRealtime(),
            0,
            0L
        )

    /**
     * statValue is narrowed with toInt, which keeps only the low 32 bits of the stored Long.
     */
    fun toStatRecord(stat: Stat): StatRecord = StatRecord(stat.statName, stat.statValue.toInt())

    fun toStatItem(stat: Stat): StatItem =
        StatItem(
            stat.statName,
            stat.id,
            stat.statValue.toInt().toString()
        )

    fun getTimeWindow() = StatsConstants.getTimeWindow()

    /**
     * A non-null statusError takes precedence: the result then carries only that code, and the
     * record and the aggregate are dropped. Otherwise both are wrapped as data, and the aggregate
     * defaults to null.
     */
    fun buildResult(
        statusError: Int?,
        statRecord: StatRecord,
        aggregatedStat: AggregatedStat? = null
    ): NetflixResult<SubmitStatRecordResult> =
        if (statusError != null) {
            NetflixResult.withError(statusError)
        } else {
            NetflixResult.withData(
                SubmitStatRecordResult(
                    statRecord,
                    aggregatedStat
                )
            )
        }

    fun buildResults(
        statusError: Int?,
        stats: List<Stat>
    ): List<NetflixResult<SubmitStatRecordResult>> =
        stats.map { stat ->
            StatsConstants.mapper.buildResult(
                statusError,
                StatsConstants.mapper.toStatRecord(stat)
            )
        }

    // A stat stays valid until its time window has passed since the last submit time.
    fun isValid(stat: Stat): Boolean {
        // A zero lastSubmitTime counts as valid without reading the clock. Example: with
        // lastSubmitTime 1000 and a window of 500, the stat is valid while elapsedRealtime is
        // below 1500 and invalid from 1500 on.
        if (stat.lastSubmitTime != 0L) {
            val now = elapsedRealtime()
            return now < (stat.lastSubmitTime + getTimeWindow())
        } else {
            return true
        }
    }

    fun generateId(): String = UUID.randomUUID().toString()

    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    companion object {
        lateinit var uuidLabel: String
        lateinit var statMessage: String
        lateinit var listMessage: String
        lateinit var recordMessage: String
        lateinit var guidMessage: String

        fun initStrings(seed: Boolean) {
            if (seed) {
                initStrings(false)
            }
            (uuidLabel) = NetworkChangeCallback.decode("")
            (statMessage) = NetworkChangeCallback.decode("")
            (listMessage) = NetworkChangeCallback.decode("")
            (recordMessage) = NetworkChangeCallback.decode("")
            (guidMessage) = NetworkChangeCallback.decode("")
        }

        init {
            NetworkChangeCallback.seed = 6933
            initStrings(false)
        }
    }
}
