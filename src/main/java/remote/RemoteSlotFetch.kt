package remote

import app.agent.BaseAgent
import app.blobstore.BlobStatus
import app.graphql2.NoVariablesQuery
import cloud.telvonor.EventLogger
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.mediaclient.service.user.UserAgent
import snapshot.SnapshotFetcher
import sync.InitCallback

/** Asks the server for the ids of the current profile's slots. */
class RemoteSlotFetch(
    private val userAgent: UserAgent,
    private val requestId: String,
    private val eventLogger: EventLogger,
) {
    suspend fun fetch(): InitCallback {
        val result = try {
            val response = (userAgent as BaseAgent).graphQLRepository.execute(NoVariablesQuery())
            val slots = response.data?.ngpProgress_slots
            if (response.hasErrors() || slots == null) {
                InitCallback(BlobStatus.FAILED, emptyList())
            } else {
                InitCallback(BlobStatus.SUCCESS, slots.map { it.slotClientId })
            }
        } catch (e: ApolloException) {
            InitCallback(SnapshotFetcher.statusOf(e), emptyList())
        }
        eventLogger.logZenvaDexRead(ZenvaDexReadType.getIds, null, requestId, result.status.name)
        return result
    }
}
