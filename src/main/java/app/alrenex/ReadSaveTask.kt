/*
 * Reads the slot ids for one save. It builds a repository from the client's storage, logger and
 * context, runs a merge on the IO dispatcher and hands the outcome to the callback. A failure
 * becomes an empty GetIdsResult carrying a status, so the callback is reached on both paths.
 */
package app.alrenex

import com.netflix.cl.model.game.ZenvaDexReadType

import app.zenvadex.state.ZenvaDexService
import cloud.telvonor.ZenvaDexEvents
import zenvadex.ZenvaDexClient
import zenvadex.ZenvaDexRepository
import app.blobstore.GetIdsCallback
import app.blobstore.GetIdsResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadSaveTask(
    @JvmField val saveId: String,
    @JvmField val cloudStore: ZenvaDexClient,
    @JvmField val service: ZenvaDexService,
    @JvmField val blobName: String,
    @JvmField val callback: GetIdsCallback
) {

    suspend fun run() {
        val result = try {
            // saveId becomes the profile guid and blobName the log tag, while the remaining fields
            // come from the shared client.
            val repository = ZenvaDexRepository(
                profileGuid = saveId,
                userAgent = cloudStore.userAgent(),
                storage = cloudStore.repository,
                eventLogger = cloudStore.eventLogger,
                context = cloudStore.context,
                logTag = blobName
            )
            // The merge runs off the caller's dispatcher, and its return value is the result
            // delivered below.
            withContext(Dispatchers.IO) { SyncMergeAction(repository)() }
        } catch (ex: Exception) {
            // The status is looked up from saveId instead of being taken from the exception, and
            // its name is what the read event records.
            val reason = cloudStore.resolveStatus(saveId)
            cloudStore.logError(errorTag, reason, ex)
            ZenvaDexEvents.readEvent(
                cloudStore.eventLogger,
                ZenvaDexReadType.getIds,
                null,
                null,
                reason.name
            )
            GetIdsResult(
                slotIds = emptyList(),
                status = reason
            )
        }
        // Success and failure both end here, with delivery passed through the client's dispatch
        // and not made straight from this coroutine.
        cloudStore.dispatch {
            callback.deliver(result)
        }
    }

    companion object {
        lateinit var stateError: String
        lateinit var errorTag: String

        init {
            StringDecoder.seed = 7239
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(again: Boolean) {
            if (again) {
                initStrings(false)
            }
            stateError = StringDecoder.decode("")
            errorTag = StringDecoder.decode("")
        }
    }
}
