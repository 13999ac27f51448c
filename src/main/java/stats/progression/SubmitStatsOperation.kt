/*
 * Submits a batch of stats as one mutation and turns the replies for each stat into results. The
 * constructor turns each stat into a FieldArgument and keeps the resulting batch. submit runs
 * SubmitStatsTask under runBlocking with this operation. buildResults matches the response list to
 * the stats by position and gives one NetflixResult for each stat.
 */
package stats.progression

import app.graphql.types.BareObjectTypeTen
import app.graphql.types.FieldArgument
import app.graphql.types.FoxtrotObjectType
import app.graphql.types.PlainObjectTypesB
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import games.service.StatsConstants
import kotlinx.coroutines.runBlocking
import app.graphql2.BatchMutation
import app.graphql2.TypedStatOutcome
import com.netflix.games.errors.ErrorCodes
import tasks.SubmitStatsTask

class SubmitStatsOperation(
    @JvmField val userAgent: UserAgent,
    @JvmField val stats: List<Stat>,
    @JvmField val profileGuid: String?
) : NullMessages {

    companion object {
        @JvmField
        var counter = 7776

        @JvmStatic
        fun buildResults(operation: SubmitStatsOperation, responses: List<*>?): List<*> {
            // Responses must pair one to one with the stats by index. For example, three stats
            // with two responses, or a null list, log both sizes and then pass all the stats to
            // StatsConstants.errorResults with the INTERNAL code, without reading any response.
            if (responses == null || responses.size != operation.stats.size) {
                val responseSize = responses?.size
                Log.error(StringDecoder.decode(""), "${StringDecoder.decode("")}${responseSize}${StringDecoder.decode("")}${operation.stats.size}")
                return StatsConstants.errorResults(ErrorCodes.Common.INTERNAL, operation.stats)
            }
            val results = ArrayList<Any>()
            for (index in operation.stats.indices) {
                // Each element is cast to TypedStatOutcome, so an element of any other type throws
                // ClassCastException here.
                val response = responses[index] as TypedStatOutcome
                // The typename picks the outcome. BareObjectTypeTen's name means success,
                // PlainObjectTypesB's maps to STAT_NAME_NOT_FOUND and FoxtrotObjectType's to
                // STAT_ARCHIVED. Any other name is logged and reported as INTERNAL, with the
                // stat's name and value in the message.
                val typeName = response.__typename
                val result: NetflixResult<SubmitStatRecordResult> =
                    if (typeName == BareObjectTypeTen.objectType.name) {
                        val outcome = response.statOutcome.info
                        // A success without info still returns data, with the aggregated stat left
                        // null.
                        val aggregated = if (outcome != null) {
                            val aggregatedStat = AggregatedStat(outcome.statDefinitionName, outcome.aggregatedStatValue)
                            // Counter shuffle; never entered while the counter keeps its initial value.
                            if (counter <= 7775) {
                                while (true) {
                                    val next = counter + 65
                                    val nextValue = when {
                                        next != 90 -> {
                                            if (next == 181) (counter xor 2021) * 17 shr 35 else continue
                                        }
                                        else -> counter + counter
                                    }
                                    counter = nextValue
                                    break
                                }
                            }
                            aggregatedStat
                        } else {
                            null
                        }
                        NetflixResult.withData(SubmitStatRecordResult(StatsConstants.toSubmittedStat(operation.stats[index]), aggregated))
                    } else if (typeName == PlainObjectTypesB.objectType.name) {
                        NetflixResult.withError(ErrorCodes.Stats.STAT_NAME_NOT_FOUND, "${StringDecoder.decode("")}${operation.stats[index].statName}${StringDecoder.decode("")}")
                    } else if (typeName == FoxtrotObjectType.type.name) {
                        NetflixResult.withError(ErrorCodes.Stats.STAT_ARCHIVED, "${StringDecoder.decode("")}${operation.stats[index].statName}${StringDecoder.decode("")}")
                    } else {
                        Log.error(StringDecoder.decode(""), "${StringDecoder.decode("")}${response.__typename}")
                        NetflixResult.withError(ErrorCodes.Common.INTERNAL, "${StringDecoder.decode("")}${operation.stats[index].statName}${StringDecoder.decode("")}${operation.stats[index].statValue}}")
                    }
                // Results are appended in stats order, so the returned list has the same size and
                // order as the stats.
                results.add(result)
            }
            return results
        }
    }

    @JvmField
    val statBatch: BatchMutation

    /**
     * The batch is built once, at construction, from values read out of each stat at that moment.
     */
    init {
        val args = ArrayList<FieldArgument>(stats.size)
        for (stat in stats) {
            // statValue is narrowed with toInt and the timestamp is sent as its string form, so a
            // value outside the Int range is not sent unchanged.
            args.add(FieldArgument(stat.statName, stat.statValue.toInt(), stat.timestamp.toString()))
        }
        statBatch = BatchMutation(args)
    }

    /**
     * Blocks the caller until SubmitStatsTask completes and returns its list; an interrupt while
     * waiting makes runBlocking throw InterruptedException.
     */
    @Throws(InterruptedException::class)
    override fun submit(): List<*> {
        return runBlocking(block = SubmitStatsTask(this, null))
    }
}
