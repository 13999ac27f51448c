/*
 * Produces the list of slot ids for the repository's profile by merging remote and local state. It
 * clears the profile's slot entry first. When offline, it returns SUCCESS with the ids from
 * filterUnsynced. When online, it fetches remote ids, passes the fetch result to deleteSlots,
 * appends the distinct slot names stored locally for the profile, removes duplicates, and returns
 * the remote status with that list. Any exception gives an error status with an empty id list.
 */
package app.alrenex

import app.blobstore.BlobStatus
import app.blobstore.GetIdsResult
import cloud.telvonor.ZenvaDexSession
import zenvadex.ZenvaDexGlobals
import zenvadex.ZenvaDexRepository
import com.netflix.mediaclient.Log
import kotlin.collections.distinct
import kotlin.collections.emptyList
import remote.RemoteSlotFetch

internal class SyncMergeAction(private val owner: ZenvaDexRepository) {

    companion object {
        lateinit var logTag: String
        lateinit var scopeTag: String
        lateinit var errorTag: String

        init {
            // key for the encoded string table
            StringDecoder.seed = 7239
            initStrings(false)
        }

        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            errorTag = StringDecoder.decode("")
            scopeTag = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
        }
    }

    suspend operator fun invoke(): GetIdsResult {
        Log.d(logTag, owner.profileGuid + scopeTag + owner.logTag)
        // clearSlot runs here before the branch and again on each successful path, but not in the
        // catch.
        ZenvaDexGlobals.clearSlot(owner.profileGuid, owner.storage)
        return try {
            if (ZenvaDexGlobals.isOffline(owner.context)) {
                val slotIds = owner.filterUnsynced()
                val result = owner.createReadRequest(BlobStatus.SUCCESS, slotIds)
                ZenvaDexGlobals.clearSlot(owner.profileGuid, owner.storage)
                return result
            }
            val remoteResult = RemoteSlotFetch(owner.userAgent, owner.logTag, owner.eventLogger).fetch()
            owner.deleteSlots(remoteResult)
            val unsyncedSlots = owner.storage.getDistinctSlotNames(owner.profileGuid)
            // Remote ids come first and distinct keeps the first occurrence, so remote [a, b] plus
            // local [b, c] gives [a, b, c].
            val merged = remoteResult.ids + unsyncedSlots
            val slotIds = merged.distinct()
            // The status comes only from the remote fetch, so a non-success remote status is still
            // returned together with the merged ids.
            val status = remoteResult.status
            val result = owner.createReadRequest(status, slotIds)
            ZenvaDexGlobals.clearSlot(owner.profileGuid, owner.storage)
            result
        } catch (e: Exception) {
            val errorCode = ZenvaDexGlobals.toStatus(e)
            // Here the eventLogger, not a telemetry field, is cast to ZenvaDexSession to get the
            // account id.
            val accountId = (owner.eventLogger as ZenvaDexSession).accountId
            ZenvaDexGlobals.reportError(e.message, errorCode, accountId, e)
            owner.createReadRequest(errorCode, emptyList())
        }
    }
}
