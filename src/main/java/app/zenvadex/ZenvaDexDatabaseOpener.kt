/*
 * Opens the repository's SQLCipher-encrypted Room database at most once, holding the repository
 * mutex so concurrent callers get the same instance. If no database is cached and the key store
 * holds a blank key, it deletes the existing database file first. It then builds Room with a
 * SupportFactory whose passphrase comes from requireKey, and caches the result on the repository.
 */
package app.zenvadex

import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase
import app.zenvadex.state.ZenvaDexRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

class ZenvaDexDatabaseOpener(private val repository: ZenvaDexRepository) {

    companion object {
        private val deleteLogMessage: String = UpdateSlotFieldsCallable.decode("")
        private val logTag: String = UpdateSlotFieldsCallable.decode("")
    }

    suspend fun open(): ZenvaDexDatabase = coroutineScope {
        repository.mutex.withLock {

            if (repository.database == null && StringUtils.isBlank(repository.slotStore.keyStore.storedKey())) {
                Log.e(logTag, deleteLogMessage)
                repository.context.deleteDatabase(repository.tableName)
            }

            if (repository.database == null) {
                repository.database = Room.databaseBuilder(repository.context, ZenvaDexDatabase::class.java, repository.tableName)
                    .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(repository.slotStore.keyStore.requireKey())))
                    .build()
            }

            // This is never null here, because the branch above assigns the database whenever it
            // was null.
            repository.database!!
        }
    }
}
