/*
 * Sends the slot-delete mutation with the slot id and the base snapshot id, and turns the server's
 * answer, or an Apollo failure, into a SaveSnapshot whose status tells what happened. A conflict
 * reuses SnapshotFetcher's conversion of the server's current snapshot, and every failure builds
 * its answer through ZenvaDexGlobals.slots.
 */
package model

import app.blobstore.BlobStatus
import app.graphql2.DeleteSlotMutation
import cloud.telvonor.EventLogger
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.service.user.UserAgent
import snapshot.SaveSnapshot
import snapshot.SnapshotFetcher
import zenvadex.ZenvaDexGlobals

/** Deletes a slot on the server, as of the server snapshot the device last saw. */
class UploadTask(
    private val slotId: String,
    private val baseSnapshotId: String?,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String,
    private val eventLogger: EventLogger,
) {
    suspend fun execute(): SaveSnapshot {
        return try {
            val response = userAgent.graphQLRepository.execute(DeleteSlotMutation(slotId, baseSnapshotId))
            val result = response.data?.ngpProgress_deleteSlot
            val deleted = result?.onNGPProgress_DeleteSlotSuccess
            val conflict = result?.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot
            // The branches are tried in order, so GraphQL errors or a missing result give FAILED
            // even when a typed success or conflict is also present.
            when {
                response.hasErrors() || result == null -> ZenvaDexGlobals.slots.buildErrorResponse(
                    slotId, requestUuid, BlobStatus.FAILED, null, response.errors?.firstOrNull()?.message,
                )
                // A successful delete carries no content, only the slot's client id and its last
                // snapshot id.
                deleted != null -> SaveSnapshot(
                    BlobStatus.SUCCESS, deleted.slotClientId, null, deleted.lastSnapshotId, null, requestUuid, null,
                )
                // CONFLICT carries the server's current copy of the slot, converted the same way a
                // plain read would be.
                conflict != null -> SnapshotFetcher.snapshotOf(BlobStatus.CONFLICT, slotId, conflict, requestUuid)
                else -> ZenvaDexGlobals.slots.buildErrorResponse(
                    slotId, requestUuid, BlobStatus.INVALID_DATA, null,
                    result.onNGPProgress_ValidationError?.description,
                )
            }
        } catch (e: ApolloException) {
            // Network failures map to UNKNOWN and other Apollo failures to FAILED, with the
            // exception's message kept.
            ZenvaDexGlobals.slots.buildErrorResponse(slotId, requestUuid, SnapshotFetcher.statusOf(e), null, e.message)
        }
    }
}
