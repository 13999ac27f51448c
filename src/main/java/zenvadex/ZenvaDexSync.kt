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

class ZenvaDexSync(@JvmField val profileGuid: String, @JvmField val gameId: String, @JvmField val userAgent: UserAgent, @JvmField val context: Context, @JvmField val repository: ZenvaDexRepository, @JvmField val eventSink: EventLogger, @JvmField val sessionId: String) {

    suspend fun determineAction(status: BlobStatus, checksum: String): ReadResult {
        val pair = SlotManager.loadSlotPair(profileGuid, gameId, repository)
        var actualStatus = status
        // Both copies present: a conflict, unless offline with the local slot in state 1
        if (pair.local != null && pair.server != null) {
            actualStatus = if (SlotManager.isDeviceOffline(context) && pair.local!!.d == 1) status else BlobStatus.CONFLICT
        }
        if (SlotManager.isDeviceOffline(context) && pair.local == null && pair.server == null) {
            actualStatus = BlobStatus.UNAVAILABLE
        }
        if (pair.local != null && pair.local!!.c == null) {
            actualStatus = BlobStatus.UNAVAILABLE
        } else if (SlotManager.isSuccessStatus(status) && (pair.local != null || pair.server != null)) {
            actualStatus = BlobStatus.FOUND
        }
        Log.a(StringDecoder.decode(""), "${StringDecoder.decode("")}$actualStatus${StringDecoder.decode("")}${pair.local != null}${StringDecoder.decode("")}${pair.server != null}")
        return buildResult(actualStatus, pair, checksum)
    }

    fun buildResult(status: BlobStatus, pair: SlotPair, checksum: String): ReadResult {
        var actualStatus = status
        var actualPair = pair
        if (profileGuid != userAgent.currentProfileGuid) {
            actualStatus = BlobStatus.PROFILE_MISMATCH
            actualPair = SlotPair(null, null)
        } else if (SlotManager.isDeviceOffline(context) && actualPair.server != null && actualPair.local?.d == 1) {
            actualPair = SlotPair(actualPair.local, null)
        }
        SlotManager.logSlotPair(StringDecoder.decode(""), profileGuid, gameId, sessionId, actualStatus, actualPair)
        (eventSink as ZenvaDexSession).logRead(ZenvaDexReadType.readId, gameId, actualPair.server?.e ?: actualPair.local?.e, actualStatus.name, actualPair.server?.c ?: actualPair.local?.c)
        return when {
            actualPair.local != null && actualPair.server != null ->
                ReadResult(Base64BlobContainer(null, null), actualStatus, SlotManager.slotsToConflict(actualPair), checksum)
            actualPair.local == null || actualPair.local!!.a() -> {
                val server = actualPair.server
                ReadResult(Base64BlobContainer(server?.g, server?.c), actualStatus, null, checksum)
            }
            else -> {
                val local = actualPair.local
                ReadResult(Base64BlobContainer(local?.g, local?.c), actualStatus, null, checksum)
            }
        }
    }

    companion object {
        const val defaultFlags: Int = 0

        suspend fun sync(param: ZenvaDexSync): ReadResult {
            val snapshot = SnapshotFetcher(param.gameId, param.userAgent, param.sessionId, param.eventSink).fetch()
            if (!SlotManager.isSuccessStatus(snapshot.status)) {
                if (snapshot.conflict != null) {
                    val slot = SlotManager.slotEntityToConflict(param.profileGuid, snapshot)
                    param.repository.saveSlot(slot)
                } else {
                    param.repository.resetSlotFlag(param.profileGuid, param.gameId)
                }
            }
            val finalSnapshot = param.determineAction(snapshot.status, snapshot.checksum)
            return SlotManager.clearSlot(param.profileGuid, param.repository).let { finalSnapshot }
        }
    }
}
