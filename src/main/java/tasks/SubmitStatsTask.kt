package tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import stats.progression.SubmitStatsOperation

// Sends the operation's batch and maps the answer to one result per stat. The caller passes its
// continuation as the decompiled lambda took it.
class SubmitStatsTask(
    private val operation: SubmitStatsOperation,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> List<*> {
    override suspend fun invoke(scope: CoroutineScope): List<*> {
        val response = operation.userAgent.graphQLRepository.execute(operation.statBatch)
        return SubmitStatsOperation.buildResults(operation, response.data?.statValues)
    }
}
