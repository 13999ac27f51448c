/*
 * Runs the slot-progress query for one slot and turns the answer into a SaveSnapshot. The
 * companion's helpers, which map exceptions to statuses and convert snapshots, are also used by
 * the delete and slot-list requests.
 */
package snapshot

import app.blobstore.BlobStatus
import app.graphql.data.ItemFragment4
import app.graphql2.SlotProgressQuery
import cloud.telvonor.EventLogger
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.user.UserAgent
import zenvadex.ZenvaDexGlobals

/** Reads the server's copy of one slot. */
class SnapshotFetcher(
    private val slotId: String,
    private val userAgent: UserAgent,
    private val requestUuid: String,
    private val eventLogger: EventLogger,
) {
    suspend fun fetch(): SaveSnapshot {
        return try {
            val response = userAgent.graphQLRepository.execute(SlotProgressQuery(slotId))
            val progress = response.data?.ngpProgress
            val snapshot = progress?.onNGPProgress_Slot?.currentSnapshot?.snapshot
            // Order matters. GraphQL errors give FAILED even when a snapshot arrived; otherwise a
            // snapshot gives SUCCESS and a validation error gives INVALID_DATA with its
            // description. Anything else gives SLOT_NOT_FOUND, including a missing progress field.
            when {
                response.hasErrors() -> failed(response)
                snapshot != null -> snapshotOf(BlobStatus.SUCCESS, slotId, snapshot, requestUuid)
                progress?.onNGPProgress_ValidationError != null -> ZenvaDexGlobals.slots.buildErrorResponse(
                    slotId, requestUuid, BlobStatus.INVALID_DATA, null,
                    progress.onNGPProgress_ValidationError.description,
                )
                else -> ZenvaDexGlobals.slots.buildErrorResponse(slotId, requestUuid, BlobStatus.SLOT_NOT_FOUND, null, null)
            }
        } catch (e: ApolloException) {
            ZenvaDexGlobals.slots.buildErrorResponse(slotId, requestUuid, statusOf(e), null, e.message)
        }
    }

    /**
     * Only the first GraphQL error's message is kept; it is null when the error list is absent or
     * empty.
     */
    private fun failed(response: ApolloResponse<*>): SaveSnapshot = ZenvaDexGlobals.slots.buildErrorResponse(
        slotId, requestUuid, BlobStatus.FAILED, null, response.errors?.firstOrNull()?.message,
    )

    companion object {
        /** A request that did not reach the server: the local copy stands (see `ZenvaDexSlots.isSuccess`). */
        fun statusOf(e: ApolloException): BlobStatus =
            if (e is ApolloNetworkException) BlobStatus.UNKNOWN else BlobStatus.FAILED

        // The content is the snapshot's base64 data, the snapshot id comes from its title, and the
        // sync time is its value as text; the message is always null.
        fun snapshotOf(status: BlobStatus, slotId: String, snapshot: ItemFragment4, requestUuid: String?) =
            SaveSnapshot(
                status, slotId, snapshot.details.base64Data, snapshot.title, null, requestUuid,
                snapshot.value.toString(),
            )
    }
}
