/*
 * Resolves a save conflict with the chosen ConflictResolution. It records the choice, builds a
 * resolving operation, runs it on the IO dispatcher and passes the outcome to the callback through
 * the client's dispatch. Any Exception thrown while building or running the operation becomes a
 * ResolveResult holding a status looked up from saveId.
 */
package app.alrenex

import com.netflix.games.storage.blobs.ConflictResolution

import app.zenvadex.state.ZenvaDexService
import cloud.telvonor.ZenvaDexEvents
import zenvadex.ZenvaDexClient
import zenvadex.ZenvaDexGlobals
import zenvadex.ResolvingSaveOperation
import app.blobstore.ResolveCallback
import app.blobstore.ResolveResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResolveConflictTask(
    @JvmField val cloudStore: ZenvaDexClient,
    @JvmField val resolution: ConflictResolution,
    @JvmField val blobName: String,
    @JvmField val saveId: String,
    @JvmField val remote: ZenvaDexService,
    @JvmField val callback: ResolveCallback
) {
    suspend fun run() {
        // This is emitted before the try, so the resolution choice is recorded even when the
        // operation later fails.
        ZenvaDexEvents.resolveEvent(cloudStore.eventLogger, resolution, blobName)
        val result = try {
            // saveId and blobName map to saveKey and appId, and slotName comes from a new newUuid
            // call on every run.
            val operation = ResolvingSaveOperation(
                saveKey = saveId,
                appId = blobName,
                userAgent = cloudStore.userAgent(),
                storage = cloudStore.repository,
                telemetry = cloudStore.eventLogger,
                conflictResolution = resolution,
                context = cloudStore.context,
                slotName = ZenvaDexGlobals.newUuid()
            )
            withContext(Dispatchers.IO) { ConflictResolveAction(operation)() }
        } catch (ex: Exception) {
            val reason = cloudStore.resolveStatus(saveId)
            // The log tag wraps blobName between conflictPrefix and conflictSuffix, so each error
            // names the blob involved.
            cloudStore.logError("$conflictPrefix$blobName$conflictSuffix", reason, ex)
            // The failure event carries the resolution and blobName, with null for the fourth
            // argument and the status name last.
            ZenvaDexEvents.resolveSlotEvent(
                cloudStore.eventLogger,
                resolution,
                blobName,
                null,
                reason.name
            )
            ResolveResult(
                status = reason
            )
        }
        cloudStore.dispatch {
            callback.deliver(result)
        }
    }

    companion object {
        lateinit var errorMessage: String
        lateinit var conflictPrefix: String
        lateinit var conflictSuffix: String

        init {
            StringDecoder.seed = 7239
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(again: Boolean) {
            if (again) {
                initStrings(false)
            }
            errorMessage = StringDecoder.decode("")
            conflictPrefix = StringDecoder.decode("")
            conflictSuffix = StringDecoder.decode("")
        }
    }
}
