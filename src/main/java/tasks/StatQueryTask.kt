package tasks

import app.graphql.types.BareObjectTypeTen
import app.graphql2.LookupQuery
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.AggregatedStat
import games.service.StatsConstants
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import stats.progression.StatQueryClient

// Looks up a stat's aggregated value; an outcome of another type is a stat the server does not know, a failed request
// its error code (StatsConstants.requestErrorCode). The caller passes its continuation as the decompiled lambda took it.
class StatQueryTask(
    private val statName: String,
    private val client: StatQueryClient,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> NetflixResult<AggregatedStat> {
    override suspend fun invoke(scope: CoroutineScope): NetflixResult<AggregatedStat> {
        val stat = try {
            client.userAgent.graphQLRepository.query(LookupQuery(statName)).dataAssertNoErrors.ngpStat
        } catch (error: ApolloException) {
            return NetflixResult.withError(StatsConstants.requestErrorCode(error), error.message)
        }
        return if (stat?.__typename == BareObjectTypeTen.objectType.name) {
            val outcome = stat.aggregatedStatOutcome
            NetflixResult.withData(AggregatedStat(outcome.statDefinitionName, outcome.aggregatedStatValue))
        } else {
            NetflixResult.withError(ErrorCodes.Stats.STAT_NAME_NOT_FOUND)
        }
    }
}
