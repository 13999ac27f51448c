/*
 * Stores queued requests in a Room database through the DAO that RequestDatabase provides. Each
 * operation first gets the database by running OpenDatabaseTask on the IO dispatcher, handing it
 * this store, and then works on the DAO. The replace and read paths go through
 * CoroutinesRoom.execute, which suspends until the callable finishes. The reads attach a
 * cancellation signal so that a cancelled coroutine can stop its query.
 */
package app.queue

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabase
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import queuetasks.FindByKeysCallable
import queuetasks.GetAllCallable
import queuetasks.GetPendingCallable
import queuetasks.OpenDatabaseTask
import queuetasks.QueueStringDecoder
import queuetasks.ReplaceEntryCallable
import security.DatabaseKeyProvider

class RequestQueueStore(@JvmField val context: Context) {

    @JvmField
    val mutex = Mutex()
    @JvmField
    var database: RequestDatabase? = null
    @JvmField
    val storage = DatabaseKeyProvider(context, QueueStringDecoder.decode(""))

    suspend fun insert(entry: RequestEntry) {
        val db = withContext(Dispatchers.IO, OpenDatabaseTask(this, null))
        db.requestDao().insertEntry(entry)
    }

    suspend fun replaceEntry(encryptedKey: String, requestTag: String, json: String) {
        val db = withContext(Dispatchers.IO, OpenDatabaseTask(this, null))
        val dao = db.requestDao() as RequestEntryDao
        // The true flag runs ReplaceEntryCallable inside a Room transaction, so its writes commit
        // or roll back together.
        CoroutinesRoom.execute(dao.__db, true, ReplaceEntryCallable(dao, encryptedKey, requestTag, json))
    }

    suspend fun findByKeys(encryptedKey: String, requestTag: String): RequestEntry? {
        val db = withContext(Dispatchers.IO, OpenDatabaseTask(this, null))
        val dao = db.requestDao() as RequestEntryDao
        // The second argument to acquire is the count of bound parameters and must match the two
        // bindString calls that follow; SQLite parameter indices start at 1.
        val query = RoomSQLiteQuery.acquire(QueueStringDecoder.decode(""), 2)
        query.bindString(1, encryptedKey)
        query.bindString(2, requestTag)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.__db, false, signal, FindByKeysCallable(dao, query))
    }

    suspend fun getAll(): Any? {
        val db = withContext(Dispatchers.IO, OpenDatabaseTask(this, null))
        val dao = db.requestDao() as RequestEntryDao
        val query = RoomSQLiteQuery.acquire(QueueStringDecoder.decode(""), 0)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.__db, false, signal, GetAllCallable(dao, query))
    }

    suspend fun getPending(): Any? {
        val db = withContext(Dispatchers.IO, OpenDatabaseTask(this, null))
        val dao = db.requestDao() as RequestEntryDao
        val query = RoomSQLiteQuery.acquire(QueueStringDecoder.decode(""), 0)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.__db, false, signal, GetPendingCallable(dao, query))
    }
}
