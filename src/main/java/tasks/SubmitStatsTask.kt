package tasks

import com.apollographql.apollo3.exception.ApolloException
import games.service.StatsConstants
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import stats.progression.SubmitStatsOperation

// Sends the operation's batch and maps the answer to one result per stat; a failed request fails every stat with
// its error code (StatsConstants.requestErrorCode). The caller passes its continuation as the decompiled lambda took it.
class SubmitStatsTask(
    private val operation: SubmitStatsOperation,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> List<*> {
    override suspend fun invoke(scope: CoroutineScope): List<*> {
        val response = try {
            operation.userAgent.graphQLRepository.execute(operation.statBatch)
        } catch (error: ApolloException) {
            return StatsConstants.errorResults(StatsConstants.requestErrorCode(error), operation.stats)
        }
        return SubmitStatsOperation.buildResults(operation, response.data?.statValues)
    }
}
