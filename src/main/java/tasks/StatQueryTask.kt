package tasks

import app.graphql.types.BareObjectTypeTen
import app.graphql2.LookupQuery
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.AggregatedStat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import stats.progression.StatQueryClient

// Looks up a stat's aggregated value; an outcome of another type is a stat the server does not know, a failed request
// the network error or else the internal one (as LeaderboardMapper.mapError answers). The caller passes its
// continuation as the decompiled lambda took it.
class StatQueryTask(
    private val statName: String,
    private val client: StatQueryClient,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> NetflixResult<AggregatedStat> {
    override suspend fun invoke(scope: CoroutineScope): NetflixResult<AggregatedStat> {
        val stat = try {
            client.userAgent.graphQLRepository.query(LookupQuery(statName)).dataAssertNoErrors.ngpStat
        } catch (error: ApolloException) {
            val code = if (error is ApolloNetworkException) ErrorCodes.Common.NETWORK else ErrorCodes.Common.INTERNAL
            return NetflixResult.withError(code, error.message)
        }
        return if (stat?.__typename == BareObjectTypeTen.objectType.name) {
            val outcome = stat.aggregatedStatOutcome
            NetflixResult.withData(AggregatedStat(outcome.statDefinitionName, outcome.aggregatedStatValue))
        } else {
            NetflixResult.withError(-3001)
        }
    }
}
