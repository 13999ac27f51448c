/*
 * Drives the sync of a profile's stored slots, one slot at a time. Both entry points stop early
 * when ZenvaDexGlobals.shouldSkipSync returns true, then load slots at index 1 and hand each to
 * processSlot. That method picks a path by content: a slot with null content goes to a
 * ZenvaDexManager upload, and any other slot to a ResolvingSaveOperation. Each operation reuses
 * the slot's request UUID, or a fresh one when that is null.
 */
package zenvadex

import android.content.Context
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import cloud.telvonor.EventLogger
import app.zenvadex.state.ZenvaDexRepository

class ZenvaDexSyncer(
    val profileGuid: String,
    val userAgent: UserAgent,
    val context: Context,
    val storage: ZenvaDexRepository,
    val eventLogger: EventLogger
) {
    // Slots flagged by Slot.a() are uploaded; all others go through conflict resolution keeping the local copy.
    suspend fun processSlot(slot: Slot) {
        if (slot.content == null) {
            Log.a(
                z6.l_2.a(""),
                "${z6.l_2.a("")}${slot.profileGuid}${z6.l_2.a("")}${slot.slotId}${z6.l_2.a("")}${slot.requestUuid}"
            )
            val manager = ZenvaDexManager(
                profileGuid,
                slot.slotId,
                userAgent,
                context,
                storage,
                eventLogger,
                slot.requestUuid ?: ZenvaDexGlobals.newUuid()
            )
            manager.uploadSlot(z6.l_2.a(""), slot)
        } else {
            val operation = ResolvingSaveOperation(
                profileGuid,
                slot.slotId,
                userAgent,
                context,
                storage,
                ConflictResolution.KEEP_LOCAL,
                eventLogger,
                slot.requestUuid ?: ZenvaDexGlobals.newUuid()
            )
            operation.resolveConflicts()
        }
    }

    suspend fun syncSlotByKey(key: String) {
        if (ZenvaDexGlobals.shouldSkipSync(context)) {
            Log.a(z6.l_2.a(""), z6.l_2.a(""))
            return
        }
        // A key with no index-1 slot is ignored without logging.
        storage.findSlotIdByKeyAndIndex(profileGuid, key, 1)?.let {
            processSlot(it)
        }
    }

    suspend fun syncAllSlots() {
        if (ZenvaDexGlobals.shouldSkipSync(context)) {
            Log.a(z6.l_2.a(""), z6.l_2.a(""))
            return
        }
        // Ids come from the name query with 1, and each is looked up again at index 1, skipping
        // any that returns null; processSlot calls run in order, each finishing before the next
        // starts.
        val ids = storage.findSlotIdByName(1, profileGuid)
        if (ids.isNotEmpty()) {
            ids.map { id ->
                val slot = storage.findSlotIdByKeyAndIndex(profileGuid, id, 1)
                if (slot != null) {
                    processSlot(slot)
                }
            }
        }
    }

    companion object
}
