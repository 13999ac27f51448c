/*
 * Settles a save-slot conflict in the direction given by conflictResolution, and reports the
 * outcome as a ResolveResult. resolveConflicts is the entry point. KEEP_REMOTE flags the slot and
 * finishes with the remote snapshot id. Otherwise a copy of the stored local slot is uploaded, and
 * the path then depends on connectivity and on whether the copy has content: finish as remote,
 * download, or upload again through a ZenvaDexManager. Every path except that last upload clears
 * the slot state with clearSlot after building the result. buildRequest sends a resolve telemetry
 * event with the adjusted status before wrapping it.
 */
package zenvadex

import android.content.Context
import app.blobstore.BlobResult
import app.blobstore.BlobStatus
import app.blobstore.DeleteResult
import app.blobstore.ResolveResult
import app.zenvadex.state.ZenvaDexRepository
import app.zenvadex.state.OrdinalLookup
import app.zenvadex.state.SlotPair
import cloud.telvonor.ZenvaDexEvents
import cloud.telvonor.EventLogger
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.Slot

internal class ResolvingSaveOperation(
    saveKey: String,
    appId: String,
    userAgent: UserAgent,
    val context: Context,
    storage: ZenvaDexRepository,
    val conflictResolution: ConflictResolution,
    val telemetry: EventLogger,
    val slotName: String
) : SlotSync(
    saveKey,
    appId,
    userAgent,
    storage
) {
    override fun buildRequest(saveKey: String?, appId: String?, reason: String?, slotName: String?, status: BlobStatus, slotPair: SlotPair?): BlobResult {
        // The adjusted status, not the raw one, is what the resolve event logs and what the
        // returned ResolveResult holds.
        val adjustedStatus = ZenvaDexGlobals.slots.resolveStatus(status, saveKey, this.saveKey, userAgent.currentProfileGuid)
        ZenvaDexEvents.resolveSlotEvent(telemetry, conflictResolution, saveKey, appId, adjustedStatus.name)
        return ResolveResult(adjustedStatus, reason)
    }

    // Looks up the stored slot (index 2 first, then the default order) and copies it for this slot name.
    private suspend fun fetchOrCreateSlot(): Slot? {
        // If both lookups find nothing, null is returned and the caller falls back to finishing as
        // remote.
        val existing =
            storage.findSlotIdByKeyAndIndex(saveKey, appId, 2) ?:
            storage.getSlotsByIds(saveKey, appId, OrdinalLookup().getDefaultOrder()) ?: return null
        // The copy keeps only the stored content and this operation's slotName; the literal 3 and
        // the nulls fill the remaining constructor fields.
        return Slot(
            saveKey,
            appId,
            existing.content,
            3,
            null,
            slotName,
            null
        )
    }

    private suspend fun writeRemoteSlot(localUuid: String?): ResolveResult {
        // The cast holds because buildRequest in this class always returns a ResolveResult.
        // Clearing happens only after the result is built.
        val result = buildRequest(appId, localUuid, status = BlobStatus.SUCCESS) as ResolveResult
        ZenvaDexGlobals.slots.clearSlot(saveKey, storage)
        return result
    }

    suspend fun resolveConflicts(): BlobResult {
        if (conflictResolution == ConflictResolution.KEEP_REMOTE) {
            // The flag is set before the index-0 slot is read; if no such slot exists, the
            // snapshot id passed on is null.
            storage.setSlotFlag(saveKey, appId)
            return writeRemoteSlot(storage.findSlotIdByKeyAndIndex(saveKey, appId, 0)?.snapshotId)
        }
        // With no local slot to keep, the conflict ends the same way as KEEP_REMOTE but without a
        // snapshot id.
        val existing = fetchOrCreateSlot() ?: return writeRemoteSlot(null)
        return if (ZenvaDexGlobals.slots.isOffline(context)) {
            // Offline, the copy is uploaded with the true flag and the operation finishes
            // immediately using the copy's snapshot id.
            uploadSlot(existing, true)
            writeRemoteSlot(existing.snapshotId)
        } else {
            uploadSlot(existing, false)
            // Online, a copy with content is downloaded and that download's result is returned. A
            // copy without content takes the second-upload path below.
            if (existing.content != null) {
                val result = downloadSlot(z6.l_2.a(""), existing, telemetry)
                ZenvaDexGlobals.slots.clearSlot(saveKey, storage)
                result as ResolveResult
            } else {
                Log.a(
                    z6.l_2.a(""),
                    z6.l_2.a("") + saveKey + z6.l_2.a("") + appId + z6.l_2.a("") + slotName
                )
                // The copy's requestUuid is reused when present, so the manager's upload keeps the
                // same request id; otherwise a fresh one is generated.
                val uuid = existing.requestUuid ?: ZenvaDexGlobals.slots.newUuid()
                val manager =
                    ZenvaDexManager(saveKey, appId, userAgent, context, storage, telemetry, uuid)
                // The manager's upload is expected to yield a DeleteResult. Its status and
                // errorDescription become the final ResolveResult, and clearSlot is not called on
                // this path.
                val result = manager.uploadSlot(z6.l_2.a(""), existing) as DeleteResult
                Log.a(
                    z6.l_2.a(""),
                    z6.l_2.a("") + saveKey + z6.l_2.a("") + appId + z6.l_2.a("") + slotName +
                        z6.l_2.a("") + result.status
                )
                buildRequest(appId, null, result.errorDescription, status = result.status)
            }
        }
    }

    companion object
}
