package app.alrenex

import com.netflix.mediaclient.Log
import zenvadex.SlotSync
import zenvadex.ZenvaDexGlobals

/** After a failed save or resolve: logs the request and the profile's slots as they stand. */
internal object SlotContinuation {
    suspend fun resolveFailureLog(operation: SlotSync, slotName: String) {
        Log.a(StringDecoder.decode(""), StringDecoder.decode("") + operation.saveKey + slotName)
        ZenvaDexGlobals.clearSlot(operation.saveKey, operation.storage)
    }
}
