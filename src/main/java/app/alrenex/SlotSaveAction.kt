/*
 * Saves one slot and returns a WriteResult, taking either a local-only path or an
 * upload-then-download path. It builds a Slot from the operation's save key, app id, slot name and
 * slot id. When the device is offline or overwrite is set, it uploads with the flag true and
 * returns a SUCCESS result straight away. Otherwise it uploads with false and returns the result
 * of downloadSlot. Both successful paths call clearSlot for the save key before returning, and any
 * exception becomes an error WriteResult.
 */
package app.alrenex

import app.blobstore.BlobResult
import app.blobstore.BlobStatus
import app.blobstore.WriteResult
import cloud.telvonor.ZenvaDexSession
import zenvadex.ZenvaDexGlobals
import zenvadex.PlainSaveOperation
import zenvadex.SlotSync
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SlotSaveAction(private val operation: PlainSaveOperation) {

    companion object {
        lateinit var logTag: String
        lateinit var separator: String
        lateinit var prefix: String
        lateinit var nullMessage: String
        lateinit var castMessage: String

        init {
            // key for the encoded string table
            StringDecoder.seed = 7239
            initStrings(false)
        }

        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            logTag = StringDecoder.decode("")
            nullMessage = StringDecoder.decode("")
            prefix = StringDecoder.decode("")
            castMessage = StringDecoder.decode("")
            separator = StringDecoder.decode("")
        }
    }

    suspend operator fun invoke(): WriteResult {
        return try {
            val slot: Slot = ZenvaDexGlobals.createSlot(operation.saveKey, operation.appId, operation.slotName, null, operation.slotId, null)
            // Example: online with overwrite false skips this block; offline with overwrite false
            // enters it but does not write the overwrite log line.
            if (ZenvaDexGlobals.isOffline(operation.context) || operation.overwrite) {
                if (operation.overwrite) {
                    Log.d(logTag, prefix + operation.saveKey + separator + operation.appId + separator + operation.slotName)
                }
                operation.uploadSlot(slot, true)
                val wrResult = operation.buildRequest(operation.appId, null, status = BlobStatus.SUCCESS) as WriteResult
                ZenvaDexGlobals.clearSlot(operation.saveKey, operation.storage)
                // A failed cast to WriteResult is also an Exception, so it is caught and turned
                // into an error result rather than thrown.
                return wrResult
            }
            operation.uploadSlot(slot, false)
            val downloadResult: BlobResult = operation.downloadSlot(logTag, slot, operation.telemetry)
            // clearSlot runs only after downloadSlot returns; if the download throws, the catch
            // path returns without clearing the slot.
            ZenvaDexGlobals.clearSlot(operation.saveKey, operation.storage)
            val result: WriteResult = downloadResult as WriteResult
            result
        } catch (e: Exception) {
            val slotName = operation.slotName
            val mail = (operation.telemetry as ZenvaDexSession).accountId
            CoroutineScope(Dispatchers.IO).launch {
                SlotContinuation.resolveFailureLog(operation, slotName)
            }
            val errorCode: BlobStatus = ZenvaDexGlobals.toStatus(e)
            ZenvaDexGlobals.reportError(e.message, errorCode, mail, e)
            // The error result is cast as well, and this cast is outside the try, so a mismatch
            // here leaves invoke as an exception.
            operation.buildRequest(operation.appId, slotName, status = errorCode) as WriteResult
        }
    }
}
