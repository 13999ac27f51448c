/*
 * Runs the slots query and turns the answer into an InitCallback holding a status and the slot
 * client ids.
 */
package remote

import app.blobstore.BlobStatus
import app.graphql2.SlotsQuery
import cloud.telvonor.EventLogger
import com.apollographql.apollo3.exception.ApolloException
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
        return try {
            val response = userAgent.graphQLRepository.execute(SlotsQuery())
            val slots = response.data?.ngpProgress_slots
            // Errors in the response win even when data arrived: they give FAILED with an empty
            // list, as does a missing slots field.
            if (response.hasErrors() || slots == null) {
                InitCallback(BlobStatus.FAILED, emptyList())
            } else {
                InitCallback(BlobStatus.SUCCESS, slots.map { it.slotClientId })
            }
        } catch (e: ApolloException) {
            // Network failures give UNKNOWN and other Apollo errors give FAILED, each with no ids.
            InitCallback(SnapshotFetcher.statusOf(e), emptyList())
        }
    }
}
