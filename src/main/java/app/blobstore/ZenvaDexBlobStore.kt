/*
 * Maps the BlobStoreApi calls for listing, reading, writing, deleting and resolving conflicts onto
 * a SessionManager's sync client. Each public method logs a request event and wraps the caller's
 * Callback in an internal callback. It then either launches a request with the current profile
 * GUID and session id, or, when there is no profile GUID, delivers a result right away that
 * carries manager.resolveState(). The companion's complete functions turn the internal results
 * into NetflixResult values, with the status code and description used for errors.
 */
package app.blobstore

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexWriteRequest
import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.cl.model.game.ZenvaDexRequestStatus
import com.netflix.cl.model.game.ZenvaDexWriteType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import app.profile2.BlobRequestType
import cloud.telvonor.ZenvaDexSession
import zenvadex.ZenvaDexGlobals

/**
 * A [BlobStoreApi] that forwards player blob requests to the cloud save sync
 * client of a [SessionManager].
 *
 * Calls made while no profile is signed in complete with the session's
 * current [BlobStatus] instead of reaching the sync client.
 */
class ZenvaDexBlobStore(backend: SessionManager) : BlobStoreApi {

    /**
     * Typed as SessionHandle even though the constructor takes a SessionManager. Every method
     * casts it back to reach events, userAgent and client.
     */
    @JvmField
    val backend: SessionHandle = backend

    override fun getPlayerBlobs(callback: Callback<List<String>>) {
        val manager = backend as SessionManager
        // The lambda runs completeGetIds, which turns the internal GetIdsResult into the caller's
        // NetflixResult.
        val clCallback = GetIdsCallback { result -> completeGetIds(callback, result) }
        manager.events.logReadRequest(ZenvaDexReadType.getIds)

        // A null userAgent and a null currentProfileGuid both count as no signed-in profile.
        val profileGuid = manager.userAgent?.currentProfileGuid
        if (profileGuid == null) {
            // Delivered synchronously with an empty id list, so the caller's callback runs before
            // this method returns.
            clCallback.deliver(GetIdsResult(slotIds = emptyList(), status = manager.resolveState()))
            return
        }

        val client = manager.client
        val sessionId = ZenvaDexGlobals.utils.currentSessionId()
        // Id listing goes through client.service.getSlotIds rather than launchSync.
        client.service.getSlotIds(profileGuid, sessionId, client.requestContext(), clCallback)
    }

    override fun readPlayerBlob(blobId: String, callback: Callback<ReadPlayerBlobResult>) {
        val manager = backend as SessionManager
        val clCallback = ReadCallback { result -> completeRead(callback, result) }
        manager.events.logReadRequest(ZenvaDexReadType.readId, blobId)

        val profileGuid = manager.userAgent?.currentProfileGuid
        if (profileGuid == null) {
            // The container is built from nulls because ReadResult requires a non-null container
            // even when nothing was read.
            clCallback.deliver(
                ReadResult(container = Base64BlobContainer(null, null), status = manager.resolveState())
            )
            return
        }

        val client = manager.client
        val sessionId = ZenvaDexGlobals.utils.currentSessionId()
        // READ sends no payload, so the data argument is null.
        client.launchSync(profileGuid, blobId, BlobRequestType.READ, null, clCallback, sessionId)
    }

    override fun writePlayerBlob(
        blobId: String,
        container: BlobContainer,
        callback: Callback<WritePlayerBlobResult>,
    ) {
        val manager = backend as SessionManager
        val clCallback = WriteCallback { result -> completeWrite(callback, result) }

        // The cast requires the manager's event sink to be a ZenvaDexSession; its accountId goes
        // into the logged write request.
        val session = manager.events as ZenvaDexSession
        val blob = container.blob
        val utils = ZenvaDexGlobals.utils
        val encodedBlob = utils.encodeBase64(blob)
        // Logs the write as sent before the profile check, so the event is recorded even when the
        // request is answered locally. The sizes are the encoded length and the raw byte count,
        // and each is null when its source is null.
        val request = ZenvaDexWriteRequest(
            null,
            encodedBlob?.length?.toDouble(),
            WRITE_REQUEST_LABEL,
            blob?.size?.toDouble(),
            ZenvaDexRequestStatus.sent,
            ZenvaDexWriteType.saveSlot,
            blobId,
            session.accountId,
        )
        Logger.INSTANCE.logEvent(request)

        val profileGuid = manager.userAgent?.currentProfileGuid
        // A null encoding is treated as unusable data and answered with INVALID_DATA below.
        val base64Blob = utils.encodeBase64(container.blob)

        // The missing-profile check comes first, so a signed-out write reports the session state
        // even when the blob cannot be encoded.
        if (profileGuid == null) {
            clCallback.deliver(WriteResult(manager.resolveState()))
        } else if (base64Blob != null) {
            val client = manager.client
            val sessionId = utils.currentSessionId()
            client.launchSync(
                profileGuid, blobId, BlobRequestType.WRITE, base64Blob, clCallback, sessionId,
            )
        } else {
            clCallback.deliver(WriteResult(BlobStatus.INVALID_DATA))
        }
    }

    override fun deletePlayerBlob(blobId: String, callback: Callback<DeletePlayerBlobResult>) {
        val manager = backend as SessionManager
        val clCallback = DeleteCallback { result -> completeDelete(callback, result) }
        // A delete is logged as a write request of type deleteSlot with no payload.
        manager.events.logWriteRequest(ZenvaDexWriteType.deleteSlot, blobId, null)

        val profileGuid = manager.userAgent?.currentProfileGuid
        if (profileGuid == null) {
            clCallback.deliver(DeleteResult(status = manager.resolveState()))
            return
        }

        val client = manager.client
        val sessionId = ZenvaDexGlobals.utils.currentSessionId()
        client.launchSync(
            profileGuid, blobId, BlobRequestType.DELETE, null, clCallback, sessionId,
        )
    }

    override fun resolveConflict(
        blobId: String,
        resolution: ConflictResolution,
        callback: Callback<Unit>,
    ) {
        val manager = backend as SessionManager
        val clCallback = ResolveCallback { result -> completeResolve(callback, result) }
        manager.events.logResolveRequest(resolution, blobId)

        val profileGuid = manager.userAgent?.currentProfileGuid
        if (profileGuid == null) {
            clCallback.deliver(ResolveResult(status = manager.resolveState()))
            return
        }

        val client = manager.client
        val sessionId = ZenvaDexGlobals.utils.currentSessionId()
        // Only KEEP_REMOTE maps to RESOLVE_REMOTE; every other resolution value maps to
        // RESOLVE_LOCAL.
        val requestType = if (resolution == ConflictResolution.KEEP_REMOTE) {
            BlobRequestType.RESOLVE_REMOTE
        } else {
            BlobRequestType.RESOLVE_LOCAL
        }
        client.launchSync(profileGuid, blobId, requestType, null, clCallback, sessionId)
    }

    companion object {
        private fun completeGetIds(id: Callback<List<String>>, result: GetIdsResult) {
            // Only SUCCESS yields data here; unlike the other completions, CONFLICT becomes an
            // error for id listing.
            id.onResult(if (result.status === BlobStatus.SUCCESS) NetflixResult.withData(
                result.slotIds
            ) else NetflixResult.withError(result.status.code, result.errorDescription))
        }

        private fun completeDelete(id: Callback<DeletePlayerBlobResult>, result: DeleteResult) {
            // CONFLICT counts as data, so the caller receives result.conflict and can act on it,
            // for example through resolveConflict.
            id.onResult(if (result.status === BlobStatus.SUCCESS || result.status === BlobStatus.CONFLICT) NetflixResult.withData(
                DeletePlayerBlobResult(result.conflict)
            ) else NetflixResult.withError(result.status.code, result.errorDescription))
        }

        private fun completeRead(id: Callback<ReadPlayerBlobResult>, result: ReadResult) {
            // On CONFLICT the caller still receives the container together with the conflict.
            id.onResult(if (result.status === BlobStatus.SUCCESS || result.status === BlobStatus.CONFLICT) NetflixResult.withData(
                ReadPlayerBlobResult(result.container, result.conflict)
            ) else NetflixResult.withError(result.status.code, result.errorDescription))
        }

        private fun completeResolve(id: Callback<Unit>, result: ResolveResult) {
            // A successful or conflicting resolution reports Unit as data; any other status
            // becomes an error.
            id.onResult(if (result.status === BlobStatus.SUCCESS || result.status === BlobStatus.CONFLICT) NetflixResult.withData(
                Unit
            ) else NetflixResult.withError(result.status.code, result.errorDescription))
        }

        private fun completeWrite(id: Callback<WritePlayerBlobResult>, result: WriteResult) {
            // As with reads and deletes, a WritePlayerBlobResult built from result.conflict is
            // returned for both SUCCESS and CONFLICT.
            id.onResult(if (result.status === BlobStatus.SUCCESS || result.status === BlobStatus.CONFLICT) NetflixResult.withData(
                WritePlayerBlobResult(result.conflict)
            ) else NetflixResult.withError(result.status.code, result.errorDescription))
        }

        /**
         * Computed once when the companion is initialized, then used as the label of each logged
         * write request.
         */
        private val WRITE_REQUEST_LABEL: String = GetIdsResult.decode("")
    }
}
