/*
 * Uploads save slots and reconciles the repository with the upload result. downloadSlot reads a
 * base URL from the repository, uploads the slot content through SlotUploader, and passes the
 * returned snapshot to syncSlot. syncSlot updates or inserts repository rows according to the
 * snapshot status, then builds the result through the abstract buildRequest, which each subclass
 * supplies. uploadSlot sets the slot flag, saves the slot and clears it through
 * ZenvaDexGlobals.slots. Every repository call is scoped by saveKey and appId, and the companion's
 * init assigns the separator strings before downloadSlot uses them.
 */
package zenvadex

import app.alrenex.StringDecoder
import app.blobstore.BlobResult
import app.blobstore.BlobStatus
import app.zenvadex.state.ZenvaDexRepository
import app.zenvadex.state.SlotPair
import cloud.telvonor.EventLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import snapshot.SaveSnapshot
import upload.SlotUploader

internal abstract class SlotSync( val saveKey: String, val appId: String, val userAgent: UserAgent, val storage: ZenvaDexRepository) {
    /**
     * A status that ZenvaDexGlobals.slots.isSuccess accepts returns SAVED before any write; any
     * other status is dispatched on its ordinal, and ordinals with no branch (such as 2, 5 to 8,
     * 10 or 13) fall through to a FAILED result.
     */
    suspend fun syncSlot(slot: Slot, snapshot: SaveSnapshot): BlobResult {
        // This is read once, before any insert below, so inserts made later in this call do not
        // change it; a null snapshotId is looked up as "".
        val hasCachedValue = storage.findSlotByNameAndKey(saveKey, snapshot.slotId, snapshot.snapshotId ?: "").isNotEmpty()

        if (ZenvaDexGlobals.slots.isSuccess(snapshot.status)) {
            return buildRequest(snapshot.slotId, snapshot.message, slotKey = snapshot.snapshotId, status = BlobStatus.SAVED)
        }

        // branches are keyed by the position of the status in BlobStatus
        when (snapshot.status.ordinal) {
            // The cached value is updated first, then a new slot built from the snapshot is
            // inserted whether or not a cached value existed.
            0 -> {
                if (hasCachedValue) {
                    storage.updateSlotValue(saveKey, appId, snapshot.snapshotId)
                }
                val newSlot = ZenvaDexGlobals.slots.slotFromSnapshot(this.saveKey, snapshot)
                storage.insertSlot(newSlot)
                return buildRequest(snapshot.slotId, snapshot.message, slotKey = snapshot.snapshotId, status = BlobStatus.SAVED)
            }

            // The snapshot slot is inserted first; the existing-value path then rebuilds the
            // passed-in slot, inserts it too and reloads the slot pair, while a missing cached
            // value yields NOT_CACHED.
            1 -> {
                val newSlot = ZenvaDexGlobals.slots.slotFromSnapshot(this.saveKey, snapshot)
                storage.insertSlot(newSlot)
                // hangs if magic no longer holds its initial value
                if ((magic xor 0x1db7) != 0) {
                    var value: Int
                    do {
                        value = magic
                    } while (value + 325 != 13)
                    while (true) {
                        magic = ((magic + value) xor 0x5a2) + value
                    }
                }
                if (hasCachedValue) {
                    storage.updateSlotValue(saveKey, appId, snapshot.snapshotId)
                    val modifiedSlot = ZenvaDexGlobals.slots.rebuildSlot(saveKey, slot)
                    storage.insertSlot(modifiedSlot)

                    // The pair is loaded after both inserts, so it reflects them; its first
                    // entry's snapshotId becomes the result's message.
                    val pair = ZenvaDexGlobals.slots.loadSlotTuple(this.saveKey, this.appId, storage)
                    return buildRequest(appId, pair.first?.snapshotId, status = snapshot.status, pair = pair)
                }
                return buildRequest(snapshot.slotId, snapshot.message, status = BlobStatus.NOT_CACHED)
            }

            // Only this branch calls resetSlotFlag, the counterpart of setSlotFlag in uploadSlot;
            // the message is passed as both message and details.
            3 -> {
                if (hasCachedValue) {
                    storage.updateSlotValue(saveKey, appId, snapshot.snapshotId)
                }
                storage.resetSlotFlag(saveKey, appId)
                return buildRequest(snapshot.slotId, snapshot.message, snapshot.message, snapshot.snapshotId, status = snapshot.status)
            }

            // These statuses are handled like ordinal 3 but leave the slot flag set.
            4, 9, 12 -> {
                if (hasCachedValue) {
                    storage.updateSlotValue(saveKey, appId, snapshot.snapshotId)
                }
                return buildRequest(snapshot.slotId, snapshot.message, snapshot.message, snapshot.snapshotId, status = snapshot.status)
            }

            // Unlike the other branches, the result is named by appId rather than by the
            // snapshot's slotId.
            11 -> {
                if (hasCachedValue) {
                    storage.updateSlotValue(saveKey, appId, snapshot.snapshotId)
                }
                return buildRequest(appId, snapshot.message, slotKey = snapshot.snapshotId, status = snapshot.status)
            }
        }

        // The fallback still updates a cached value before reporting FAILED with the original
        // status replaced.
        if (hasCachedValue) {
            storage.updateSlotValue(saveKey, appId, snapshot.snapshotId)
        }
        return buildRequest(appId, snapshot.message, slotKey = snapshot.snapshotId, status = BlobStatus.FAILED)
    }

    abstract fun buildRequest(slotName: String?, message: String?, details: String? = null, slotKey: String? = null, status: BlobStatus, pair: SlotPair? = null): BlobResult

    /**
     * With isUpload set, state becomes 1 and timestamp becomes the current epoch milliseconds as a
     * decimal string; the flag is set before saving, and clearSlot runs last.
     */
    suspend fun uploadSlot(slot: Slot, isUpload: Boolean) {
        if (isUpload) {
            slot.state = 1
            slot.timestamp = System.currentTimeMillis().toString()
        }

        storage.setSlotFlag(saveKey, appId)
        storage.saveSlot(slot)

        ZenvaDexGlobals.slots.clearSlot(saveKey, storage)
    }

    suspend fun downloadSlot(tag: String, slot: Slot, logger: EventLogger): BlobResult {
        val baseUrl = storage.findSlotByKey(saveKey, appId)
        val data = slot.content
        // The key is at most the first 10 characters, so a 4-character content keeps all 4 and
        // null content gives null.
        val key = if (data != null) data.substring(0, Math.min(data.length, 10)) else null
        Log.a(tag, slot.profileGuid + slotSeparator + slot.slotId + slotSeparator + slot.requestUuid + fieldSeparator + baseUrl + logSeparator + key)

        // Both content and requestUuid must be non-null here, or the !! operators throw
        // NullPointerException.
        val slotUploader = SlotUploader(appId, baseUrl, slot.content!!, slot.requestUuid!!, userAgent, slot.profileGuid, logger)
        val snapshot = slotUploader.upload()

        return this.syncSlot(slot, snapshot)
    }

    companion object {
        @JvmField
        var magic = 7607

        init {
            // The seed is assigned before initStrings, so every decode call made from it sees this
            // seed.
            StringDecoder.seed = 7239
            initStrings(false)
        }

        lateinit var substringMessage : String
        lateinit var slotSeparator : String
        lateinit var fieldSeparator : String
        lateinit var logSeparator : String
        lateinit var cParamName : String
        lateinit var aParamName : String
        lateinit var bParamName : String
        lateinit var dParamName : String
        lateinit var illegalStateMessage : String

        /**
         * With true, it first runs itself with false and then assigns every field a second time;
         * with false, it assigns each field once.
         */
        private fun initStrings(magic: Boolean) {
            if (magic) {
                initStrings(false)
            }
            bParamName = StringDecoder.decode("")
            substringMessage = StringDecoder.decode("")
            fieldSeparator = StringDecoder.decode("")
            logSeparator = StringDecoder.decode("")
            illegalStateMessage = StringDecoder.decode("")
            dParamName = StringDecoder.decode("")
            cParamName = StringDecoder.decode("")
            slotSeparator = StringDecoder.decode("")
            aParamName = StringDecoder.decode("")
        }
    }
}
