/*
 * Runs a conflict-resolving save as a suspend call: it logs the chosen resolution, hands the work
 * to the operation's resolveConflicts, and turns any exception into a result that carries a status
 * instead of throwing it. On failure it starts a background failure log on the IO dispatcher, maps
 * the exception to a BlobStatus, reports it with the session's account id, and builds an error
 * result for the slot. Both paths end in a cast to ResolveResult.
 */
package app.alrenex

import app.blobstore.BlobResult
import app.blobstore.BlobStatus
import app.blobstore.ResolveResult
import cloud.telvonor.ZenvaDexSession
import zenvadex.ZenvaDexGlobals
import zenvadex.ResolvingSaveOperation
import zenvadex.SlotSync
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConflictResolveAction(private val task: ResolvingSaveOperation) {

    companion object {
        lateinit var logTag: String
        lateinit var separatorTag: String
        lateinit var errorTag: String
        lateinit var scopeTag: String
        lateinit var conflictTag: String

        /**
         * The seed is assigned before initStrings runs, so every decode call in this class happens
         * with it already set.
         */
        init {
            // key for the encoded string table
            StringDecoder.seed = 7239
            initStrings(false)
        }

        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            conflictTag = StringDecoder.decode("")
            errorTag = StringDecoder.decode("")
            scopeTag = StringDecoder.decode("")
            separatorTag = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
        }
    }

    suspend operator fun invoke(): ResolveResult {
        val conflict: ConflictResolution = task.conflictResolution
        Log.d(logTag, task.saveKey + separatorTag + task.appId + separatorTag + task.slotName + conflictTag + conflict.name)
        val result: BlobResult = try {
            task.resolveConflicts()
        } catch (e: Exception) {
            val slotName = task.slotName
            // Telemetry is cast to ZenvaDexSession to read the account id; if the cast fails, the
            // exception is raised inside the catch block and leaves invoke.
            val mail = (task.telemetry as ZenvaDexSession).accountId
            // The failure log is launched in a new scope without being awaited, so invoke returns
            // without waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                SlotContinuation.resolveFailureLog(task, slotName)
            }
            val errorCode: BlobStatus = ZenvaDexGlobals.toStatus(e)
            ZenvaDexGlobals.reportError(e.message, errorCode, mail, e)
            task.buildRequest(task.appId, slotName, status = errorCode)
        }
        return result as ResolveResult
    }
}
