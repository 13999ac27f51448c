/*
 * Runs the save-slot mutation with the slot id, its base snapshot id, the new content and the
 * request id, and turns the answer into a SaveSnapshot whose status carries the outcome. Apollo
 * failures are caught and mapped to a status through SnapshotFetcher; every other exception
 * reaches the caller.
 */
package upload

import app.blobstore.BlobStatus
import app.graphql2.SaveSlotMutation
import cloud.telvonor.EventLogger
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.service.user.UserAgent
import snapshot.SaveSnapshot
import snapshot.SnapshotFetcher
import zenvadex.ZenvaDexGlobals

/** Sends a slot's new content to the server, over the server snapshot it was based on. */
class SlotUploader(
    private val slotId: String,
    private val baseSnapshotId: String?,
    private val content: String,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String,
    private val eventLogger: EventLogger,
) {
    suspend fun upload(): SaveSnapshot {
        return try {
            val response = userAgent.graphQLRepository
                .execute(SaveSlotMutation(slotId, baseSnapshotId, content, requestUuid))
            val result = response.data?.ngpProgress_saveSlot
            val saved = result?.saveSlotSuccess?.slot
            val conflict = result?.slotConflictError?.currentSnapshot?.snapshot
            // The branch order matters: GraphQL errors win even when a result is present, and a
            // saved slot is checked before a conflict, so an answer carrying both counts as saved.
            when {
                response.hasErrors() || result == null -> ZenvaDexGlobals.slots.buildErrorResponse(
                    slotId, requestUuid, BlobStatus.FAILED, null, response.errors?.firstOrNull()?.message,
                )
                // The content in the result is the local content that was sent, not read back;
                // label and payload come from the server's current snapshot.
                saved != null -> SaveSnapshot(
                    BlobStatus.SUCCESS, saved.slotClientId, content, saved.currentSnapshot.snapshotLite.label,
                    null, requestUuid, saved.currentSnapshot.snapshotLite.payload.toString(),
                )
                // The CONFLICT result is built from the server's current snapshot, not from the
                // content that was sent.
                conflict != null -> SnapshotFetcher.snapshotOf(BlobStatus.CONFLICT, slotId, conflict, requestUuid)
                else -> ZenvaDexGlobals.slots.buildErrorResponse(
                    slotId, requestUuid, BlobStatus.INVALID_DATA, null, result.validationError?.description,
                )
            }
        } catch (e: ApolloException) {
            ZenvaDexGlobals.slots.buildErrorResponse(slotId, requestUuid, SnapshotFetcher.statusOf(e), null, e.message)
        }
    }
}
