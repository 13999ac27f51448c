/*
 * Stores and reads Stat rows in an encrypted Room database that is opened lazily. getDatabase
 * creates the database at most once under a mutex by calling databaseFactory with the key provider
 * built in init. queryStats and loadStats either run raw queries and map cursor rows into Stat
 * objects, or use a DAO lookup. loadStats hands its result to the callback. insertStat reloads the
 * stats for the stat's profile and then writes the stat inside a transaction. The secondary
 * constructor plugs in openDatabase, which gives the Room builder a SQLCipher SupportFactory keyed
 * from the key provider.
 */
package app.stats

import android.content.Context

import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.db.StatsDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

import app.callbacks.CallbackDispatcher
import app.callbacks.CallbackRegistry

import security.DatabaseKeyProvider

/**
 * databaseFactory is called from getDatabase only while database is still null, with keyProvider
 * and a decoded name.
 */
class StatsRepository(
    val context: Context,
    val callback: CallbackRegistry?,
    val databaseFactory: (DatabaseKeyProvider, String) -> StatsDatabase
) {

    /**
     * Passes a CallbackDispatcher as the registry. loadStats casts the registry back to
     * CallbackDispatcher, so any non-null registry given to the primary constructor must also be a
     * dispatcher.
     */
    constructor(context: Context, callback: CallbackDispatcher?) : this(
        context,
        callback,
        { keyProvider, name -> StatsRepository.openDatabase(context, keyProvider, name) }
    )

    val keyProvider: DatabaseKeyProvider
    @JvmField
    var database: StatsDatabase? = null
    /**
     * Serializes the check-and-create in getDatabase, so concurrent first callers cannot each
     * build a database.
     */
    val mutex = Mutex()

    init {
        val tag = StringDecoder.decode("")
        keyProvider = DatabaseKeyProvider(context, tag)
    }

    fun getDatabase(): StatsDatabase {
        // runBlocking blocks the calling thread until the lock is acquired and any first-time open
        // finishes.
        return runBlocking(Dispatchers.IO) {
            mutex.withLock {
                val instance = database

                if (instance != null) {
                    return@withLock instance
                }

                val name = StringDecoder.decode("")
                val instance_ = databaseFactory(keyProvider, name)
                database = instance_

                instance_
            }
        }
    }

    /**
     * Binds s to parameter 1 and the constant 25 to parameter 2, then maps every returned row into
     * a Stat; no rows give an empty list.
     */
    fun queryStats(s: String): ArrayList<Stat> {
        val dao = getDatabase().statsDao()
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 2)
        query.bindString(1, s)
        query.bindLong(2, 25)
        // Room rejects this blocking query when called from inside a suspending transaction.
        dao.db.assertNotSuspendingTransaction()
        val cursor = query(dao.db, query, false, null)
        // The finally block closes the cursor and releases the pooled query even when a column
        // lookup throws IllegalArgumentException for a missing column.
        val list = try {
            val stringColumn1 = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val stringColumn2 = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val stringColumn3 = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val longColumn1 = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val longColumn2 = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val intColumn = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val longColumn3 = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            // Pre-sizes the list to the cursor's row count, so adding rows never grows it.
            val stats = ArrayList<Stat>(cursor.count)
            while (cursor.moveToNext()) {
                stats.add(
                    Stat(
                        cursor.getString(stringColumn1),
                        cursor.getString(stringColumn2),
                        cursor.getString(stringColumn3),
                        cursor.getLong(longColumn1),
                        cursor.getLong(longColumn2),
                        cursor.getInt(intColumn),
                        cursor.getLong(longColumn3)
                    )
                )
            }
            stats
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * A non-null s goes through the DAO's findStats, while null runs an unparameterized query over
     * the same seven columns. The result is passed to the callback only when one exists, and
     * nothing is returned.
     */
    fun loadStats(s: String?) {
        val dao = getDatabase().statsDao()

        val result = if (s != null) {
            dao.findStats(s)
        } else {
            val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
            dao.db.assertNotSuspendingTransaction()
            val cursor = query(dao.db, query, false, null)
            try {
                val stringColumn1 = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                val stringColumn2 = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                val stringColumn3 = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                val longColumn1 = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                val longColumn2 = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                val intColumn = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                val longColumn3 = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                val stats = ArrayList<Stat>(cursor.count)
                while (cursor.moveToNext()) {
                    stats.add(
                        Stat(
                            cursor.getString(stringColumn1),
                            cursor.getString(stringColumn2),
                            cursor.getString(stringColumn3),
                            cursor.getLong(longColumn1),
                            cursor.getLong(longColumn2),
                            cursor.getInt(intColumn),
                            cursor.getLong(longColumn3)
                        )
                    )
                }
                stats
            } finally {
                cursor.close()
                query.release()
            }
        }

        if (callback != null) {
            (callback as CallbackDispatcher).deliver(result)
        }
    }

    /**
     * Stats for the stat's profile are loaded and delivered before the write.
     * setTransactionSuccessful must run before endTransaction to commit; if handle throws,
     * endTransaction runs without it and the write is rolled back.
     */
    fun insertStat(stat: Stat): Int {
        loadStats(stat.profileGuid)
        val dao = getDatabase().statsDao()
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        try {
            val handle = dao.statAdapter.handle(stat)
            dao.db.setTransactionSuccessful()
            return handle
        } finally {
            dao.db.endTransaction()
        }
    }

    companion object {
        val tag = StringDecoder.decode("")

        // Opens the database encrypted with the key from the key provider
        @JvmStatic
        fun openDatabase(
            context: Context,
            keyProvider: DatabaseKeyProvider,
            name: String
        ): StatsDatabase {
            val builder = Room.databaseBuilder(context, StatsDatabase::class.java, name)

            // requireKey supplies the key characters, and getBytes turns them into the byte form
            // that SupportFactory passes to every connection Room opens.
            val cs = keyProvider.keyStore.requireKey()
            val bytes = SQLiteDatabase.getBytes(cs)
            val factory = SupportFactory(bytes)

            builder.openHelperFactory(factory)

            return builder.build()
        }
    }
}
