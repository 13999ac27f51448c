/*
 * Builds and inspects Slot records for a slot-based save store, mapping failures to BlobStatus
 * values. Slots are created in numbered states: 0 from a SaveSnapshot, 2 rebuilt from an existing
 * slot, and 3 for a new request tagged with a uuid. loadSlotTuple reads a SlotPair from
 * ZenvaDexRepository, and toConflict turns that pair into a Conflict of two Base64BlobContainers.
 * Missing or unparseable timestamps fall back to UptimeTracker.getUptime() formatted by
 * IsoTimestamps. The companion's log strings must be assigned before logSlotTuple or reportError
 * read them, which its init block does when the class loads.
 */
package zenvadex

import app.alrenex.StringDecoder
import android.content.Context
import app.blobstore.BlobStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.IsoTimestamps
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.LeaderboardPreviousOccurrence as UptimeTracker
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletionException
import java.util.zip.CRC32
import net.sqlcipher.database.SQLiteFullException
import snapshot.SaveSnapshot
import app.zenvadex.state.ZenvaDexRepository
import app.zenvadex.state.SlotPair
import app.zenvadex.state.OrdinalLookup

class ZenvaDexSlots {
    /**
     * Both halves of the pair are dereferenced with !!, so a pair whose first or second slot is
     * null throws NullPointerException here.
     */
    fun toConflict(slotTuple: SlotPair): Conflict {
        return Conflict(
            Base64BlobContainer(
                slotTuple.first!!.timestamp,
                slotTuple.first!!.content
            ),
            Base64BlobContainer(
                slotTuple.second!!.timestamp,
                slotTuple.second!!.content
            )
        )
    }

    /**
     * Moves an existing slot under callerGuid in state 2, clearing the snapshot id and request
     * uuid while keeping its slot id, content and timestamp.
     */
    fun rebuildSlot(callerGuid: String, localSlot: Slot): Slot {
        return Slot(
            callerGuid,
            localSlot.slotId,
            localSlot.content,
            2,
            null,
            null,
            localSlot.timestamp ?: IsoTimestamps.formatIso(UptimeTracker.getUptime())
        )
    }

    fun createSlot(
        profileGuid: String,
        slotId: String,
        reqUuid: String,
        localTimeStamp: Long? = null,
        base64Content: String? = null,
        reqSnapshotId: String? = null
    ): Slot {
        // State 3 keeps the request uuid and optional snapshot id; a given localTimeStamp is
        // treated as epoch milliseconds and formatted, otherwise the uptime value is used.
        return Slot(
            profileGuid,
            slotId,
            base64Content,
            3,
            reqSnapshotId,
            reqUuid,
            localTimeStamp?.let { IsoTimestamps.formatIso(it) } ?: IsoTimestamps.formatIso(UptimeTracker.getUptime())
        )
    }

    fun slotFromSnapshot(callerGuid: String, response: SaveSnapshot): Slot {
        // State 0 copies slot id, content, snapshot id and timestamp from the response, with no
        // request uuid.
        return Slot(
            callerGuid,
            response.slotId,
            response.content,
            0,
            response.snapshotId,
            null,
            response.timestamp ?: IsoTimestamps.formatIso(UptimeTracker.getUptime())
        )
    }

    suspend fun loadSlotTuple(
        callerGuid: String,
        reqSlotId: String,
        databaseManager: ZenvaDexRepository
    ): SlotPair {
        // Look up the slot in state 2 first, then in any of the fallback states.
        val fromSelectSlot: Slot? = databaseManager.findSlotIdByKeyAndIndex(
            callerGuid,
            reqSlotId,
            2
        ) ?: databaseManager.getSlotsByIds(
            callerGuid,
            reqSlotId,
            OrdinalLookup().getDefaultOrder()
        )
        // The second half comes only from state 0 and, unlike the first, is returned without
        // timestamp normalization.
        val fromSelectSnapshot: Slot? = databaseManager.findSlotIdByKeyAndIndex(
            callerGuid,
            reqSlotId,
            0
        )
        // Normalization goes through the shared ZenvaDexGlobals.slots instance, so the first
        // slot's timestamp reaches the caller in ISO form.
        return SlotPair(
            fromSelectSlot?.let { ZenvaDexGlobals.slots.withNormalizedTimestamp(it) },
            fromSelectSnapshot
        )
    }

    suspend fun clearSlot(callerGuid: String?, databaseManager: ZenvaDexRepository) {
        // A null guid skips logSlots, but summarizeCloudSaves still runs and receives the null.
        if (callerGuid != null) {
            databaseManager.logSlots(callerGuid)
        }
        databaseManager.summarizeCloudSaves(callerGuid)
    }

    fun newUuid(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * crc.value is an unsigned 32-bit result held in a Long, so the string is a decimal from 0 to
     * 4294967295; an empty input yields "0".
     */
    fun checksumOf(base64Input: String): String {
        val crc = CRC32()
        crc.update(base64Input.toByteArray(Charsets.UTF_8))
        return crc.value.toString()
    }

    fun encodeBase64(data: ByteArray?): String? {
        return if (data != null) {
            Base64.getEncoder().encodeToString(data)
        } else null
    }

    fun toStatus(exception: Throwable): BlobStatus {
        // Only these three exception types get specific statuses; every other throwable maps to
        // UNKNOWN.
        return when (exception) {
            is SQLiteFullException -> BlobStatus.STORAGE_FULL
            is NumberFormatException -> BlobStatus.DATA_ERROR
            is CompletionException -> BlobStatus.DATA_ERROR
            else -> BlobStatus.UNKNOWN
        }
    }

    fun resolveStatus(
        status: BlobStatus,
        slotId: String?,
        callerGuid: String,
        currentGuid: String?
    ): BlobStatus {
        // The profile check comes first, so a call with a mismatched guid and a null slot id
        // reports PROFILE_MISMATCH; a null currentGuid always mismatches because callerGuid cannot
        // be null.
        return when {
            callerGuid != currentGuid -> BlobStatus.PROFILE_MISMATCH
            slotId == null -> BlobStatus.MISSING_SLOT_ID
            else -> status
        }
    }

    fun buildErrorResponse(
        slotId: String,
        requestUuid: String,
        status: BlobStatus,
        remoteTimeStamp: String?,
        errorMsg: String?
    ): SaveSnapshot {
        // The two nulls leave the snapshot's middle fields empty; only status, slot id, message,
        // request uuid and the remote timestamp are carried.
        return SaveSnapshot(
            status,
            slotId,
            null,
            null,
            errorMsg,
            requestUuid,
            remoteTimeStamp
        )
    }

    fun logSlotTuple(
        tag: String,
        profileGuid: String,
        reqSlotId: String,
        reqUuid: String?,
        status: BlobStatus,
        slotTuple: SlotPair
    ) {
        // Content is cut to its first 10 characters, so a 4-character content logs whole; a
        // missing slot or content concatenates as the text "null".
        Log.a(
            tag,
            ZenvaDexSlots.firstLogPrefix + profileGuid + ZenvaDexSlots.separatorA + reqSlotId +
                ZenvaDexSlots.separatorA + reqUuid + ZenvaDexSlots.separatorA + status.name +
                ZenvaDexSlots.separatorC + slotTuple.first?.content?.let { it.substring(0, minOf(it.length, 10)) }
        )
        // Same shape as the first line but with separatorB before the status, so the two entries
        // can be told apart.
        Log.a(
            tag,
            ZenvaDexSlots.secondLogPrefix + profileGuid + ZenvaDexSlots.separatorA + reqSlotId +
                ZenvaDexSlots.separatorA + reqUuid + ZenvaDexSlots.separatorB + status.name +
                ZenvaDexSlots.separatorC + slotTuple.second?.content?.let { it.substring(0, minOf(it.length, 10)) }
        )
    }

    fun reportError(errorMsg: String?, status: BlobStatus, sessionId: String?, exception: Throwable) {
        Log.c(ZenvaDexSlots.errorLogTag, exception.toString())
        exception.printStackTrace()
        // The event carries the status name and numeric code, plus the stack trace of a
        // CloudSaveException wrapping the cause, whose message is errorMsg or, when that is null,
        // the status name.
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.zenvaDex,
                ErrorDetails(
                    status.name,
                    status.code.toString(),
                    null,
                    Log.stackTraceOf(
                        CloudSaveException(errorMsg ?: status.name, exception)
                    ),
                    null
                ),
                sessionId
            )
        )
    }

    fun isOffline(context: Context): Boolean {
        return !ConnectivityUtils.isOnline(context)
    }

    fun isSuccess(response: BlobStatus): Boolean {
        return response == BlobStatus.UNKNOWN
    }

    fun withNormalizedTimestamp(slot: Slot): Slot {
        return slot.copy(timestamp = normalizeTimestamp(slot.timestamp))
    }

    fun decodeBase64(base64String: String?): ByteArray? {
        // Null passes through as null; malformed Base64 makes the java.util.Base64 decoder throw
        // IllegalArgumentException.
        return base64String?.let { Base64.getDecoder().decode(it) }
    }

    // Accepts an ISO-8601 instant or epoch milliseconds; anything else becomes the current time.
    fun normalizeTimestamp(currentTimeMs: String?): String {
        return if (currentTimeMs == null) {
            IsoTimestamps.formatIso(UptimeTracker.getUptime())
        } else {
            // Example: text that Instant.parse accepts is returned unchanged; "12345" fails
            // parsing, reads as a Long and is formatted as epoch milliseconds; "abc" fails both
            // and becomes the uptime value.
            try {
                Instant.parse(currentTimeMs)
                currentTimeMs
            } catch (e: DateTimeParseException) {
                val timestampMs = currentTimeMs.toLongOrNull()
                if (timestampMs != null) IsoTimestamps.formatIso(timestampMs)
                else IsoTimestamps.formatIso(UptimeTracker.getUptime())
            }
        }
    }

    companion object {
        // Log strings, decoded when the class is loaded
        lateinit var errorLogTag: String
        lateinit var firstLogPrefix: String
        lateinit var separatorA: String
        lateinit var separatorB: String
        lateinit var separatorC: String
        lateinit var secondLogPrefix: String

        var guard: Int

        /**
         * The decoder seed is assigned before loadStrings runs its decode calls, so every field is
         * decoded after the seed is in place.
         */
        init {
            StringDecoder.seed = 7239
            guard = 8680
            loadStrings(false)
        }

        fun loadStrings(reload: Boolean) {
            // With reload true the method first calls itself with false and then decodes again, so
            // each string is assigned twice.
            if (reload) {
                loadStrings(false)
            }
            errorLogTag = StringDecoder.decode("")
            firstLogPrefix = StringDecoder.decode("")
            separatorA = StringDecoder.decode("")
            separatorB = StringDecoder.decode("")
            separatorC = StringDecoder.decode("")
            secondLogPrefix = StringDecoder.decode("")
        }
    }
}
