/*
 * attach must run before any deliver method, because each one reads the agent through userAgent().
 * Write, delete and read build their operation from the slot or its ids and run it in the calling
 * coroutine. They then post the result to the callback through dispatch. Delete and read catch any
 * exception and turn it into a result whose status comes from resolveStatus, after logging it with
 * the session's account id. Resolve hands the client itself to ResolveConflictTask.
 */
package zenvadex

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import app.alrenex.CompleteAction
import app.alrenex.DispatchAction
import app.alrenex.ReleaseAction
import app.alrenex.ResolveConflictTask
import app.alrenex.SlotSaveAction
import app.blobstore.BlobStatus
import app.blobstore.DeleteCallback
import app.blobstore.DeleteResult
import app.blobstore.ReadCallback
import app.blobstore.ReadResult
import app.blobstore.ResolveCallback
import app.blobstore.WriteCallback
import app.zenvadex.state.ZenvaDexRepository
import app.zenvadex.state.ZenvaDexService
import cloud.telvonor.ZenvaDexSession
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.Slot

/**
 * Runs the journalled cloud-save requests against the slot database and the server, and hands each
 * result to its callback on the main thread. Once attached to the user agent, it pushes the slots kept
 * offline whenever the network returns ([SyncNetworkCallback]).
 */
class ZenvaDexClient(@JvmField val context: Context, @JvmField val eventLogger: ZenvaDexSession) {
    @JvmField
    var lastSyncTime: Long = 0

    @JvmField
    val minIntervalMs: Long = 60_000

    @JvmField
    val service = ZenvaDexService()

    lateinit var repository: ZenvaDexRepository
    private var agent: UserAgent? = null

    /**
     * The agent starts null, so calling this before attach throws a NullPointerException.
     */
    fun userAgent(): UserAgent = agent!!

    fun attach(userAgent: UserAgent, repository: ZenvaDexRepository) {
        // This is read before the agent is overwritten, so only the first attach registers the
        // network callback. A later attach swaps the agent and the repository but leaves the
        // callback holding the first agent.
        val registered = agent != null
        agent = userAgent
        this.repository = repository
        if (!registered) {
            // getSystemService may return null, and then no callback is registered and the offline
            // slots are not pushed when the network returns.
            context.getSystemService(ConnectivityManager::class.java)
                ?.registerDefaultNetworkCallback(SyncNetworkCallback(this, userAgent))
        }
    }

    /** The status of a request that failed: the profile changed under it, or it failed as such. */
    fun resolveStatus(profileGuid: String): BlobStatus =
        if (agent?.currentProfileGuid != profileGuid) BlobStatus.PROFILE_MISMATCH else BlobStatus.UNKNOWN

    fun logError(message: String, status: BlobStatus, error: Throwable) =
        ZenvaDexGlobals.reportError(message, status, eventLogger.accountId, error)

    fun dispatch(block: () -> Unit) {
        // A new main-looper Handler is made for each post, so the block runs on the main thread at
        // a later turn of its loop and not inline in the coroutine.
        Handler(Looper.getMainLooper()).post(block)
    }

    suspend fun deliverWrite(slot: Slot, hasPendingWrite: Boolean, repository: ZenvaDexRepository, callback: WriteCallback) {
        // A slot with no request id gets a fresh one from ZenvaDexGlobals, and a slot with no
        // content is sent as an empty string.
        val operation = PlainSaveOperation(
            slot.profileGuid, slot.slotId, userAgent(), context, repository,
            slot.requestUuid ?: ZenvaDexGlobals.newUuid(), eventLogger, slot.content ?: "", hasPendingWrite,
        )
        // Unlike delete and read, this call has no catch, so an exception from the save propagates
        // to the caller and no callback is posted.
        val result = SlotSaveAction(operation)()
        dispatch { CompleteAction(result, callback).run() }
    }

    suspend fun deliverDelete(slot: Slot, repository: ZenvaDexRepository, callback: DeleteCallback) {
        val result = try {
            ZenvaDexManager.syncZenvaDex(
                ZenvaDexManager(
                    slot.profileGuid, slot.slotId, userAgent(), context, repository, eventLogger,
                    slot.requestUuid ?: ZenvaDexGlobals.newUuid(),
                )
            )
        } catch (e: Exception) {
            // For example, if the slot belongs to profile p1 but the agent now reports p2, the
            // status is PROFILE_MISMATCH; with the same profile it is UNKNOWN.
            val status = resolveStatus(slot.profileGuid)
            logError(slot.slotId, status, e)
            DeleteResult(status)
        }
        dispatch { DispatchAction(callback, result).run() }
    }

    suspend fun deliverRead(profileGuid: String, slotId: String, requestUuid: String, repository: ZenvaDexRepository, callback: ReadCallback) {
        val result = try {
            ZenvaDexSync.sync(ZenvaDexSync(profileGuid, slotId, userAgent(), context, repository, eventLogger, requestUuid))
        } catch (e: Exception) {
            val status = resolveStatus(profileGuid)
            logError(slotId, status, e)
            // A failed read still answers the callback, with an empty blob container and the
            // resolved status.
            ReadResult(Base64BlobContainer(null, null), status)
        }
        dispatch { ReleaseAction(callback, result).run() }
    }

    suspend fun deliverResolve(profileGuid: String, slotId: String, resolution: ConflictResolution, repository: ZenvaDexRepository, callback: ResolveCallback) {
        // The repository is stored on the client before the task runs, since ResolveConflictTask
        // receives the client rather than the repository.
        this.repository = repository
        ResolveConflictTask(this, resolution, slotId, profileGuid, service, callback).run()
    }
}
