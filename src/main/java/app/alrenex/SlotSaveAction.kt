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
            val slot: Slot = ZenvaDexGlobals.createSlot(operation.profileGuid, operation.appId, operation.sourceSlot, null, operation.slotKey, null)
            if (ZenvaDexGlobals.isOffline(operation.context) || operation.overwrite) {
                if (operation.overwrite) {
                    Log.d(logTag, prefix + operation.profileGuid + separator + operation.appId + separator + operation.sourceSlot)
                }
                operation.uploadSlot(slot, true)
                val wrResult = SlotSync.buildRequestDefaults(operation, BlobStatus.SUCCESS, operation.appId, null, null, null, null, 56) as WriteResult
                ZenvaDexGlobals.clearSlot(operation.profileGuid, operation.storage)
                return wrResult
            }
            operation.uploadSlot(slot, false)
            val downloadResult: BlobResult = operation.downloadSlot(logTag, slot, operation.telemetry)
            ZenvaDexGlobals.clearSlot(operation.profileGuid, operation.storage)
            val result: WriteResult = downloadResult as WriteResult
            result
        } catch (e: Exception) {
            val slotName = operation.sourceSlot
            val mail = (operation.telemetry as ZenvaDexSession).getAccountId()
            CoroutineScope(Dispatchers.IO).launch {
                SlotContinuation.resolveFailureLog(operation, slotName)
            }
            val errorCode: BlobStatus = ZenvaDexGlobals.toStatus(e)
            ZenvaDexGlobals.reportError(e.message, errorCode, mail, e)
            SlotSync.buildRequestDefaults(operation, errorCode, operation.appId, null, null, null, slotName, 24) as WriteResult
        }
    }
}
