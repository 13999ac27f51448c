/*
 * Builds the result of a save-slot write once the write outcome is known. buildRequest first
 * adjusts the incoming status with the current profile, then logs a saveSlot telemetry event with
 * that adjusted status. It returns a WriteResult carrying the adjusted status and the reason. A
 * conflict is attached only when a slot pair is supplied; without one, the call is logged and the
 * conflict is left null.
 */
package zenvadex

import android.content.Context
import app.blobstore.BlobResult
import app.blobstore.BlobStatus
import app.blobstore.WriteResult
import app.zenvadex.state.ZenvaDexRepository
import app.zenvadex.state.SlotPair
import cloud.telvonor.ZenvaDexEvents
import cloud.telvonor.EventLogger
import com.netflix.cl.model.game.ZenvaDexWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

internal class PlainSaveOperation(
    saveKey: String,
    appId: String,
    userAgent: UserAgent,
    val context: Context,
    storage: ZenvaDexRepository,
    val slotName: String,
    val telemetry: EventLogger,
    val slotId: String,
    val overwrite: Boolean
) : SlotSync(
    saveKey,
    appId,
    userAgent,
    storage
) {
    override fun buildRequest(saveKey: String?, appId: String?, reason: String?, slotName: String?, status: BlobStatus, slotPair: SlotPair?): BlobResult {
        // The adjusted status, not the raw one, is what the event records and what the result
        // carries, so callers never see the unadjusted value.
        val adjustedStatus =
            ZenvaDexGlobals.slots.resolveStatus(status, saveKey, this.saveKey, userAgent.currentProfileGuid)
        // Both this operation's appId and the appId argument are recorded as separate fields of
        // the event.
        ZenvaDexEvents.writeEvent(
            telemetry,
            ZenvaDexWriteType.saveSlot,
            this.appId,
            appId,
            adjustedStatus.name
        )
        // A null slotPair means there is nothing to report as a conflict, so the result's conflict
        // slot stays null.
        return if (slotPair == null) {
            Log.a(
                z6.l_2.a(""),
                z6.l_2.a("") + this.saveKey + z6.l_2.a("") + saveKey + z6.l_2.a("") + slotName +
                    z6.l_2.a("") + adjustedStatus.name + z6.l_2.a("")
            )
            WriteResult(
                adjustedStatus,
                null,
                reason
            )
        } else {
            // With a pair present, the tuple is logged and then converted by toConflict, which
            // becomes the result's conflict field.
            ZenvaDexGlobals.slots.logSlotTuple(
                z6.l_2.a(""),
                this.saveKey,
                this.appId,
                slotName,
                adjustedStatus,
                slotPair
            )
            WriteResult(
                adjustedStatus,
                ZenvaDexGlobals.slots.toConflict(slotPair),
                reason
            )
        }
    }

    companion object
}
