package games.service

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import java.util.concurrent.TimeUnit

/** The stats' shared mapper and the window in which a sent stat is kept for another try. */
object StatsConstants {
    @JvmField
    val mapper = StatsMapper()

    // No caller gives the window's length: a day.
    @JvmStatic
    fun getTimeWindow(): Long = TimeUnit.DAYS.toMillis(1)

    @JvmStatic
    fun errorResults(code: Int, stats: List<Stat>): List<NetflixResult<SubmitStatRecordResult>> =
        mapper.buildResults(code, stats)

    // A failed request: the network error, or else the internal one (as LeaderboardMapper.mapError answers).
    @JvmStatic
    fun requestErrorCode(error: ApolloException): Int =
        if (error is ApolloNetworkException) ErrorCodes.Common.NETWORK else ErrorCodes.Common.INTERNAL

    @JvmStatic
    fun toSubmittedStat(stat: Stat): StatRecord = mapper.toStatRecord(stat)
}
