package queuetasks

import androidx.room.Room
import app.queue.RequestQueueStore
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import kotlin.coroutines.Continuation

// Opens the journal once (encrypted with the store's key) and reuses it afterwards; a database left
// without its key is deleted first. The callers pass their continuation as the decompiled lambda took it.
class OpenDatabaseTask(
    private val store: RequestQueueStore,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> RequestDatabase {
    override suspend fun invoke(scope: CoroutineScope): RequestDatabase = store.mutex.withLock {
        store.database ?: run {
            val name = QueueStringDecoder.decode("")
            if (store.storage.keyStore.storedKey().isNullOrBlank()) {
                store.context.deleteDatabase(name)
            }
            Room.databaseBuilder(store.context, RequestDatabase::class.java, name)
                .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(store.storage.keyStore.requireKey())))
                .build()
                .also { store.database = it }
        }
    }
}
