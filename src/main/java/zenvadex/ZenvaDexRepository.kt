/*
 * Tracks which slot keys a profile holds in the slot store and builds read results for them.
 * listKeys merges two store queries and feeds filterUnsynced, which drops keys whose index-1 slot
 * exists with null content. deleteSlots resets the flag of each index-0 slot the request did not
 * list. createReadRequest turns a status and an id list into a GetIdsResult and logs the outcome
 * as an event.
 */
package zenvadex

import android.content.Context
import app.blobstore.BlobStatus
import app.blobstore.GetIdsResult
import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import cloud.telvonor.EventLogger
import app.zenvadex.state.ZenvaDexRepository as SlotRepository
import sync.InitCallback

class ZenvaDexRepository(
    val profileGuid: String,
    val userAgent: UserAgent,
    val context: Context,
    val storage: SlotRepository,
    val eventLogger: EventLogger,
    val logTag: String
) {
    // Returns the keys whose stored slot is not flagged by Slot.a().
    suspend fun filterUnsynced(): List<String> {
        val availableKeys: List<String> = listKeys()
        return if (availableKeys.isEmpty()) {
            availableKeys
        } else {
            // A key lands here only when its index-1 slot exists and has null content; a key with
            // no slot, or with content, stays in the result.
            val unsynced = availableKeys.filter { key ->
                storage.findSlotIdByKeyAndIndex(profileGuid, key, 1).takeIf { slot ->
                    slot?.content == null && slot != null
                } != null
            }
            availableKeys.minus(unsynced.toSet())
        }
    }

    suspend fun deleteSlots(request: InitCallback) {
        // A failed request changes nothing, so no flag is reset.
        if (ZenvaDexGlobals.isFailure(request.status)) {
            return
        }
        val slots = storage.findSlotIdByName(0, profileGuid).toMutableList()
        // remove drops only the first match, so an id stored twice keeps one copy and that copy
        // still gets reset.
        request.ids.forEach { id ->
            slots.remove(id)
        }
        Log.a(z6.l_2.a(""), "${z6.l_2.a("")}$logTag${z6.l_2.a("")}$slots")
        for (id in slots) {
            storage.resetSlotFlag(profileGuid, id)
        }
    }

    suspend fun listKeys(): List<String> {
        // distinct keeps first occurrences, so the index-0 names come before the distinct names
        // from the second query.
        return (storage.findSlotIdByName(0, profileGuid) + storage.getDistinctSlotNames(profileGuid)).distinct()
    }

    fun createReadRequest(status: BlobStatus, ids: List<String>): GetIdsResult {
        var resolvedStatus = status
        var resolvedIds = ids
        if (profileGuid != userAgent.currentProfileGuid) {
            resolvedStatus = BlobStatus.PROFILE_MISMATCH
            resolvedIds = emptyList()
        }
        // Checked against the incoming status and ids, not the profile-adjusted ones.
        if (ZenvaDexGlobals.isFailure(status) && ids.isNotEmpty()) {
            resolvedStatus = BlobStatus.LOCAL_ONLY
        }
        eventLogger.logZenvaDexRead(
            ZenvaDexReadType.getIds,
            null,
            null,
            resolvedStatus.name
        )
        Log.a(
            z6.l_2.a(""),
            "${z6.l_2.a("")}$logTag${z6.l_2.a("")}${resolvedStatus.name}${z6.l_2.a("")}$resolvedIds"
        )
        return GetIdsResult(resolvedIds, resolvedStatus)
    }

    companion object {
        const val SYNCED_DEFAULT_VALUE: Int = 0
    }
}
