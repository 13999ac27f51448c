/*
 * Reconciles a slot's two stored copies, held in a pair as first and second, into one read result
 * for a profile. The companion sync fetches a snapshot and updates the repository only when the
 * fetch status is not a success. It then calls determineAction, which reloads the pair and picks a
 * status, and buildResult, which applies the profile check, logs the read and packs content or a
 * conflict. The slot is cleared after the result is built, but that built result is what gets
 * returned.
 */
package zenvadex

import app.alrenex.StringDecoder
import android.content.Context
import cloud.telvonor.ZenvaDexSession
import cloud.telvonor.EventLogger
import app.blobstore.BlobStatus
import app.blobstore.ReadResult
import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import app.zenvadex.state.ZenvaDexRepository
import app.zenvadex.state.SlotPair
import snapshot.SnapshotFetcher

class ZenvaDexSync(@JvmField val profileGuid: String, @JvmField val slotId: String, @JvmField val userAgent: UserAgent, @JvmField val context: Context, @JvmField val repository: ZenvaDexRepository, @JvmField val eventSink: EventLogger, @JvmField val requestUuid: String) {

    suspend fun determineAction(status: BlobStatus, checksum: String?): ReadResult {
        val pair = ZenvaDexGlobals.slots.loadSlotTuple(profileGuid, slotId, repository)
        var actualStatus = status
        // Both copies present: a conflict, unless offline with the local slot in state 1
        if (pair.first != null && pair.second != null) {
            actualStatus = if (ZenvaDexGlobals.slots.isOffline(context) && pair.first!!.state == 1) status else BlobStatus.CONFLICT
        }
        // Offline with neither copy stored gives UNAVAILABLE, whatever status the fetch reported.
        if (ZenvaDexGlobals.slots.isOffline(context) && pair.first == null && pair.second == null) {
            actualStatus = BlobStatus.UNAVAILABLE
        }
        // This check runs last, so a first copy without content overrides CONFLICT and the offline
        // case and yields UNAVAILABLE.
        if (pair.first != null && pair.first!!.content == null) {
            actualStatus = BlobStatus.UNAVAILABLE
        } else if (ZenvaDexGlobals.slots.isSuccess(actualStatus) && (pair.first != null || pair.second != null)) {
            actualStatus = BlobStatus.FOUND
        }
        Log.a(StringDecoder.decode(""), "${StringDecoder.decode("")}$actualStatus${StringDecoder.decode("")}${pair.first != null}${StringDecoder.decode("")}${pair.second != null}")
        return buildResult(actualStatus, pair, checksum)
    }

    fun buildResult(status: BlobStatus, pair: SlotPair, checksum: String?): ReadResult {
        var actualStatus = status
        var actualPair = pair
        // A profile other than the user agent's current one drops both copies, so the result
        // carries no content.
        if (profileGuid != userAgent.currentProfileGuid) {
            actualStatus = BlobStatus.PROFILE_MISMATCH
            actualPair = SlotPair(null, null)
        } else if (ZenvaDexGlobals.slots.isOffline(context) && actualPair.second != null && actualPair.first?.state == 1) {
            actualPair = SlotPair(actualPair.first, null)
        }
        ZenvaDexGlobals.slots.logSlotTuple(StringDecoder.decode(""), profileGuid, slotId, requestUuid, actualStatus, actualPair)
        (eventSink as ZenvaDexSession).logRead(ZenvaDexReadType.readId, slotId, actualPair.second?.snapshotId ?: actualPair.first?.snapshotId, actualStatus.name, actualPair.second?.content ?: actualPair.first?.content)
        return when {
            // With both copies kept, the container is left empty and the pair goes out through
            // toConflict instead.
            actualPair.first != null && actualPair.second != null ->
                ReadResult(Base64BlobContainer(null, null), actualStatus, ZenvaDexGlobals.slots.toConflict(actualPair), checksum)
            // With no usable first copy, the second copy's timestamp and content are used, both
            // null when it is absent too.
            actualPair.first == null || actualPair.first!!.content == null -> {
                val server = actualPair.second
                ReadResult(Base64BlobContainer(server?.timestamp, server?.content), actualStatus, null, checksum)
            }
            else -> {
                val local = actualPair.first
                ReadResult(Base64BlobContainer(local?.timestamp, local?.content), actualStatus, null, checksum)
            }
        }
    }

    companion object {
        const val defaultFlags: Int = 0

        suspend fun sync(param: ZenvaDexSync): ReadResult {
            val snapshot = SnapshotFetcher(param.slotId, param.userAgent, param.requestUuid, param.eventSink).fetch()
            // On a failed fetch, a returned snapshot id is saved as a slot; without one, the slot
            // flag is reset.
            if (!ZenvaDexGlobals.slots.isSuccess(snapshot.status)) {
                if (snapshot.snapshotId != null) {
                    val slot = ZenvaDexGlobals.slots.slotFromSnapshot(param.profileGuid, snapshot)
                    param.repository.saveSlot(slot)
                } else {
                    param.repository.resetSlotFlag(param.profileGuid, param.slotId)
                }
            }
            val finalSnapshot = param.determineAction(snapshot.status, snapshot.message)
            // let discards clearSlot's return value, so the result built before clearing is
            // returned.
            return ZenvaDexGlobals.slots.clearSlot(param.profileGuid, param.repository).let { finalSnapshot }
        }
    }
}
