/*
 * Holds one ZenvaDexSlots, which is created with the object and shared by every caller, and
 * forwards most helpers to it unchanged. isFailure and currentSessionId are computed here instead
 * of going through slots.
 */
package zenvadex

import android.content.Context
import app.blobstore.BlobStatus
import app.zenvadex.state.SlotPair
import app.zenvadex.state.ZenvaDexRepository
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import snapshot.SaveSnapshot
import java.util.UUID

/** The cloud-save helpers ([ZenvaDexSlots]), the request ids and the sync policy, shared by the sync's operations. */
object ZenvaDexGlobals {
    @JvmField
    val slots = ZenvaDexSlots()

    /**
     * utils and policy both point back at this same object, so the same helpers are reached
     * through any of the three names.
     */
    @JvmField
    val utils = this

    @JvmField
    val policy = this

    /** A new id for a cloud-save request (the key its callback waits under). */
    fun currentSessionId(): String = UUID.randomUUID().toString()

    /**
     * encodeBase64 and get64CharZenvaDexPayload both call slots.encodeBase64 and give the same
     * result for the same bytes.
     */
    fun encodeBase64(data: ByteArray?) = slots.encodeBase64(data)

    /** No sync is tried without a network. */
    fun shouldSkipSync(context: Context) = slots.isOffline(context)

    /**
     * shouldSkip, shouldSkipSync and isOffline all end in slots.isOffline, so all three answer
     * alike for a context.
     */
    fun shouldSkip(context: Context) = shouldSkipSync(context)

    fun createSlot(
        profileGuid: String,
        slotId: String,
        reqUuid: String,
        localTimeStamp: Long? = null,
        base64Content: String? = null,
        reqSnapshotId: String? = null,
    ) = slots.createSlot(profileGuid, slotId, reqUuid, localTimeStamp, base64Content, reqSnapshotId)

    suspend fun clearSlot(callerGuid: String?, repository: ZenvaDexRepository) = slots.clearSlot(callerGuid, repository)

    fun isOffline(context: Context) = slots.isOffline(context)

    fun isSuccess(status: BlobStatus) = slots.isSuccess(status)

    /**
     * Any status other than SUCCESS counts as a failure, decided here by direct comparison, while
     * isSuccess is left to slots.
     */
    fun isFailure(status: BlobStatus) = status != BlobStatus.SUCCESS

    fun toStatus(exception: Throwable) = slots.toStatus(exception)

    fun reportError(errorMsg: String?, status: BlobStatus, sessionId: String?, exception: Throwable) =
        slots.reportError(errorMsg, status, sessionId, exception)

    /**
     * This id comes from slots, unlike currentSessionId, which makes a random UUID here.
     */
    fun newUuid() = slots.newUuid()

    /**
     * This is the decoding counterpart of get64CharZenvaDexPayload: it turns a Base64 payload
     * string back into bytes through slots.
     */
    fun getZenvaDexPayloadBytes(payload: String?) = slots.decodeBase64(payload)

    fun get64CharZenvaDexPayload(payload: ByteArray?) = slots.encodeBase64(payload)

    fun toSlot(callerGuid: String, response: SaveSnapshot) = slots.slotFromSnapshot(callerGuid, response)

    fun rebuildSlot(callerGuid: String, localSlot: Slot) = slots.rebuildSlot(callerGuid, localSlot)

    suspend fun loadSlotTuple(callerGuid: String, slotId: String, repository: ZenvaDexRepository) =
        slots.loadSlotTuple(callerGuid, slotId, repository)

    fun resolveStatus(status: BlobStatus, slotId: String?, callerGuid: String, currentGuid: String?) =
        slots.resolveStatus(status, slotId, callerGuid, currentGuid)

    fun logSlotTuple(tag: String, profileGuid: String, slotId: String, reqUuid: String?, status: BlobStatus, pair: SlotPair) =
        slots.logSlotTuple(tag, profileGuid, slotId, reqUuid, status, pair)

    fun toConflict(pair: SlotPair) = slots.toConflict(pair)
}
