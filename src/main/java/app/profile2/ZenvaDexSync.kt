/*
 * Queues blob-store requests and then hands each one to the client, one namespace and key pair at
 * a time. launchSync starts a coroutine on the IO dispatcher that calls enqueueAndSync and then
 * syncSlot for the same pair. enqueueAndSync holds the shared lock while it inserts a RequestEntry
 * into requestQueue and stores the caller's callback in slotStore, keyed by the entry's f.
 * syncSlot takes a mutex for the pair and reads the queued entry and its callback. It then
 * replaces the queue entry, drops the callback and calls the matching deliver method on database,
 * chosen by the stored type ordinal. userSession must be assigned before any syncSlot runs.
 */
package app.profile2

import android.content.Context
import app.blobstore.DeleteCallback
import app.blobstore.ReadCallback
import app.blobstore.ResolveCallback
import app.blobstore.WriteCallback
import app.zenvadex.state.ZenvaDexRepository
import app.queue.GuardedMap
import app.queue.RequestQueueStore
import cloud.telvonor.ZenvaDexSession
import zenvadex.ZenvaDexClient
import zenvadex.ZenvaDexGlobals
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.RequestTime
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class ZenvaDexSync(context: Context, session: ZenvaDexSession) : ProfileManagerOwner {
    companion object {
        const val IDLE: Int = 0

        var pendingSyncCount: Int = 2474

        /**
         * The shared lock covers both the insert and the put, so no caller that takes the same
         * lock sees a queue entry without its callback; the logged pending count and store size
         * are read inside the same section.
         */
        suspend fun enqueueAndSync(namespace:String,
                                   requestType:BlobRequestType,
                                   key:String,
                                   sync: ZenvaDexSync,
                                   slotName:String?,
                                   checksum:String,

                                    value: Any?) {
            sync.lock.lock()
            try {
                // The id is passed as 0L and a null slotName is stored as an empty string. The
                // type is stored as its ordinal, and syncSlot matches on that ordinal, so
                // reordering BlobRequestType changes the meaning of entries already queued.
                val entry = RequestEntry(
                    0L,
                    namespace,
                    key,
                    slotName ?: "",
                    RequestTime.now(),
                    checksum,
                    requestType.ordinal,
                )
                sync.requestQueue.insert(entry)
                // entry.f is the key that syncSlot later reads back as slotId. value must be
                // non-null, or the !! throws NullPointerException; the finally still releases the
                // lock.
                sync.slotStore.put(entry.f, value!!)
                Log.a(
                    ProfileStatusListener.decode(""),
                    ProfileStatusListener.decode("")
                            + namespace + ProfileStatusListener.decode("")
                            + key + ProfileStatusListener.decode("")
                            + requestType + ProfileStatusListener.decode("")
                            + entry.f + "," + entry.e
                            + ProfileStatusListener.decode("") + sync.requestQueue.getPending() +
                            ProfileStatusListener.decode("") + sync.slotStore.size() + '}'
                )
            } finally {
                sync.lock.unlock()
            }
        }
    }

    private val database: ZenvaDexClient = ZenvaDexClient(context, session)
    val requestQueue: RequestQueueStore = RequestQueueStore(context)
    val slotStore: GuardedMap = GuardedMap()
    /**
     * Guards only the enqueue step; syncSlot serializes through the per-pair mutexes instead.
     */
    private val lock: Mutex = Mutex()
    /**
     * Holds one Mutex per namespace and key pair, created on first use; this class never removes
     * entries, so the map grows with each distinct pair.
     */
    private val keyedMutexes: LinkedHashMap<Pair<String,String>,Mutex> = LinkedHashMap()
    val profileManager : ProfileManager = ProfileManager(this)
    /**
     * SupervisorJob keeps one failed sync coroutine from cancelling its siblings in this scope.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    lateinit var userAgent: UserAgent

    /**
     * Read by every deliver call in syncSlot; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userSession: ZenvaDexRepository

    suspend fun syncSlot(p: String, q:String) {
        val unsupportedTypePrefix = ProfileStatusListener.decode("")
        val missingRequestPrefix = ProfileStatusListener.decode("")
        // The map is not thread-safe, so getOrPut runs under synchronized. The suspending lock()
        // call comes after that block, because a suspend call is not allowed inside synchronized.
        val mutex = synchronized(keyedMutexes) { keyedMutexes.getOrPut(
            Pair(p, q)
        ) { Mutex() } }
        mutex.lock()
        try {
            val request = requestQueue.findByKeys(p, q)
            // No queued entry for the pair means there is nothing to deliver, so the method only
            // logs.
            if(request == null) {
                Log.a(
                    ProfileStatusListener.decode(""),
                    missingRequestPrefix + p + ' ' + q
                )
            } else {
                val slotId = request.f
                val requestType = request.g
                Log.a(
                    ProfileStatusListener.decode(""),
                    ProfileStatusListener.decode("") + p + ' ' + q
                            + ProfileStatusListener.decode("") + slotId
                            + ProfileStatusListener.decode("") + requestType +
                            ProfileStatusListener.decode("") + requestQueue.getPending() +
                            ProfileStatusListener.decode("") + slotStore.size()
                )
                // This is the callback stored by enqueueAndSync under the same slot id.
                val data = slotStore.lookup(slotId)
                // With logging enabled, a missing callback becomes an IllegalStateException whose
                // message lists the request, the pending count and the stored keys.
                if (data == null && Log.enabled) {
                    val message = StringBuilder()
                    message.append(ProfileStatusListener.decode(""))
                    message.append(slotId)
                    message.append(ProfileStatusListener.decode(""))
                    message.append(request)
                    message.append(ProfileStatusListener.decode(""))
                    message.append(requestQueue.getPending())
                    message.append(ProfileStatusListener.decode(""))
                    throw IllegalStateException(message.append(slotStore.keys()).toString())
                } else {
                    // request.e is parsed with toLongOrNull, so "1700" becomes 1700L, while an
                    // empty or non-numeric value becomes null.
                    val slot: Slot = ZenvaDexGlobals.createSlot(
                        p, q,
                        slotId,
                        request.e.toLongOrNull(),
                        request.d
                    )
                    val tag = ProfileStatusListener.decode("")
                    val sb = StringBuilder().apply {
                        append(ProfileStatusListener.decode(""))
                        append(p)
                        append(ProfileStatusListener.decode(""))
                        append(q)
                        append(ProfileStatusListener.decode(""))
                        append(slotId)
                        append(ProfileStatusListener.decode(""))
                    }
                    Log.a(tag, sb.append(slotStore.size()).toString())
                    // The queue entry is replaced and the callback removed before delivery, so the
                    // WRITE branch's follow-up lookup sees the queue as it stands after this
                    // request.
                    requestQueue.replaceEntry(p, q, slotId)
                    slotStore.remove(slotId)

                    when (requestType) {
                        BlobRequestType.WRITE.ordinal -> {
                            // Tell the client whether another write is already queued for this slot
                            val next = requestQueue.findByKeys(p, q)
                            // hasPendingWrite is true only when the entry now found for the pair
                            // is itself a WRITE; a queued READ or DELETE gives false.
                            val hasPendingWrite = next != null && next.g == BlobRequestType.WRITE.ordinal
                            database.deliverWrite(
                                slot,
                                hasPendingWrite,
                                userSession,
                                data as WriteCallback
                            )
                        }

                        BlobRequestType.DELETE.ordinal -> {
                            database.deliverDelete(
                                slot,
                                userSession,
                                data as DeleteCallback
                            )
                        }

                        BlobRequestType.READ.ordinal -> {
                            // Falls back to a fresh UUID when the slot carries no requestUuid.
                            val fArg =
                                slot.requestUuid ?: ZenvaDexGlobals.newUuid()
                            database.deliverRead(
                                p,
                                q,
                                fArg,
                                userSession,
                                data as ReadCallback
                            )
                        }

                        // Both resolve branches make the same call and differ only in which side's
                        // data is kept.
                        BlobRequestType.RESOLVE_LOCAL.ordinal ->
                            database.deliverResolve(
                                p,
                                q,
                                ConflictResolution.KEEP_LOCAL,
                                userSession,
                                data as ResolveCallback
                            )

                        BlobRequestType.RESOLVE_REMOTE.ordinal ->
                            database.deliverResolve(
                                p,
                                q,
                                ConflictResolution.KEEP_REMOTE,
                                userSession,
                                data as ResolveCallback
                            )

                        // COMMIT is rejected here. Because when is used as a statement without
                        // else, any ordinal that matches no branch is skipped silently.
                        BlobRequestType.COMMIT.ordinal ->
                            throw IllegalStateException(
                                unsupportedTypePrefix + p + ProfileStatusListener.decode("") + q
                            )

                    }
                }
            }

        }finally {
            // Releasing in finally keeps a throw from any branch above from leaving the pair
            // locked for later syncs.
            mutex.unlock()
        }
    }
    /**
     * Returns at once. Enqueue and sync run in sequence in the same coroutine, so the entry exists
     * before syncSlot looks it up; a sync for the same pair launched elsewhere may still reach
     * that entry first.
     */
    fun launchSync(namespace:String,
                                  key:String,
                                  requestType: BlobRequestType,
                                  slotName: String?,
                                  value: Any?,
                                  checksum: String) {
        scope.launch {
            enqueueAndSync(namespace,
                requestType,
                key,
                this@ZenvaDexSync,
                slotName,
                checksum,
                value)
            syncSlot(namespace, key)
        }
    }

    /**
     * Exposes the client's service unchanged.
     */
    val service get() = database.service

    fun requestContext() = database
}
