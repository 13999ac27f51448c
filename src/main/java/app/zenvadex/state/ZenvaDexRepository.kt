/*
 * Stores and reads save slots in an encrypted Room database, and can send a summary of those slots
 * to an event logger. Every public method first calls runOnIoDispatcher, which builds the database
 * once and then returns the cached copy, and casts that database's DAO to SlotDaoImpl. Reads bind
 * their arguments into a RoomSQLiteQuery and run it through CoroutinesRoom.execute outside a
 * transaction, with a cancellation signal. Writes pass a callable to CoroutinesRoom.execute inside
 * a transaction. The cached database and the mutex that guards it are the only state the methods
 * share.
 */
package app.zenvadex.state

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import app.zenvadex.FindSlotQuery
import app.zenvadex.GetSlotQuery
import app.zenvadex.InsertSlotCallable
import app.zenvadex.LoadSlotQuery
import app.zenvadex.RemoveSlotCallable
import app.zenvadex.SingleStringQuery
import app.zenvadex.SlotListQuery
import app.zenvadex.SlotLoader
import app.zenvadex.UpdateSlotFieldsCallable
import app.zenvadex.UpdateSlotLevelCallable
import app.zenvadex.UpdateSlotTextCallable
import security.DatabaseKeyProvider
import cloud.telvonor.ZenvaDexSession
import cloud.telvonor.SessionProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SummarizeZenvaDexDB
import com.netflix.cl.model.game.ZenvaDexDbRecord
import com.netflix.cl.model.game.SlotStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

/**
 * The session is kept only as provider; when it is null, summarizeCloudSaves still runs its query
 * but logs nothing.
 */
class ZenvaDexRepository(
    val context: Context,
    zenvaDexSession: ZenvaDexSession?,
) {
    /**
     * Supplies the database encryption key, scoped by CACHE_NAME; runOnIoDispatcher reads it only
     * when it first builds the database.
     */
    val slotStore = DatabaseKeyProvider(context, CACHE_NAME)
    /**
     * Stays null until the first runOnIoDispatcher call and then holds the single open database;
     * only that method writes it, under mutex.
     */
    var database: ZenvaDexDatabase? = null
    /**
     * Used as the database name passed to Room.databaseBuilder.
     */
    val tableName = UpdateSlotFieldsCallable.decode("")
    private val provider: SessionProvider? = zenvaDexSession
    /**
     * Serialises the check-then-build in runOnIoDispatcher so that concurrent first calls cannot
     * build two databases on the same file.
     */
    val mutex = Mutex()

    // Opens the database once and reuses it afterwards.
    private suspend fun runOnIoDispatcher(): ZenvaDexDatabase =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // The key bytes from SQLiteDatabase.getBytes feed the SQLCipher SupportFactory, so
                // Room opens the file encrypted with the stored key.
                database ?: Room.databaseBuilder(context, ZenvaDexDatabase::class.java, tableName)
                    .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(slotStore.keyStore.requireKey())))
                    .build()
                    .also { database = it }
            }
        }

    /**
     * Returns only the snapshotId of the matching row, or null when no row is found.
     */
    suspend fun findSlotByKey(key: String, section: String) = run {
        val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
        // The second argument of acquire must equal the number of bound values, here 2: key at
        // index 1 and section at index 2.
        val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 2)
        query.bindString(1, key)
        query.bindString(2, section)
        // The signal lets cancellation of the calling coroutine cancel the running query.
        val signal = createCancellationSignal()
        CoroutinesRoom.execute(dao.db, false, signal, FindSlotQuery(dao, query))?.snapshotId
    }

    suspend fun findSlotByNameAndKey(
        key: String,
        slotName: String,
        group: String,
    ) = run {
        val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
        // Binds three strings in the order key, slotName, group; SlotLoader maps the result.
        val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 3)
        query.bindString(1, key)
        query.bindString(2, slotName)
        query.bindString(3, group)
        val signal = createCancellationSignal()
        CoroutinesRoom.execute(dao.db, false, signal, SlotLoader(dao, query))
    }

    suspend fun findSlotIdByKeyAndIndex(
        key: String,
        section: String,
        id: Int,
    ) = run {
        val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
        // Index 3 is bound as a long from id, so a caller's Int 5 is bound as 5L.
        val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 3)
        query.bindString(1, key)
        query.bindString(2, section)
        query.bindLong(3, id.toLong())
        val signal = createCancellationSignal()
        CoroutinesRoom.execute(dao.db, false, signal, GetSlotQuery(dao, query))
    }

    suspend fun findSlotIdByName(
        state: Int,
        group: String,
    ) = run {
        val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
        // Binding order is group first, then state, which is the reverse of the parameter order.
        val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 2)
        query.bindString(1, group)
        query.bindLong(2, state.toLong())
        val signal = createCancellationSignal()
        // Returns only each row's slotId in query order, so duplicates are kept and no rows gives
        // an empty list.
        CoroutinesRoom.execute(dao.db, false, signal, SlotListQuery(dao, query)).map { it.slotId }
    }

    /**
     * The SQL is assembled at runtime because the IN list length depends on ids.
     */
    suspend fun getSlotsByIds(
        key: String,
        group: String,
        ids: List<Int>,
    ) = run {
        val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
        val builder = newStringBuilder()
        builder.append(UpdateSlotFieldsCallable.decode(""))
        builder.append("")
        builder.append(UpdateSlotFieldsCallable.decode(""))
        builder.append("")
        builder.append(UpdateSlotFieldsCallable.decode(""))
        val size = ids.size
        // Writes one placeholder per id. For ids [7, 9] there are two placeholders and four
        // arguments in all: key at 1, group at 2, 7 at 3 and 9 at 4.
        appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(
            builder.append(UpdateSlotFieldsCallable.decode("")).toString(),
            size + 2
        )
        query.bindString(1, key)
        query.bindString(2, group)
        // Id binding starts at 3 because indexes 1 and 2 already hold key and group.
        var index = 3
        for (id in ids) {
            query.bindLong(index, id.toLong())
            index++
        }
        val signal = createCancellationSignal()
        CoroutinesRoom.execute(dao.db, false, signal, LoadSlotQuery(dao, query))
    }

    suspend fun insertSlot(slot: Slot) {
        val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
        // Runs inside a transaction; what the insert does on a conflict is decided by
        // InsertSlotCallable.
        CoroutinesRoom.execute(dao.db, true, InsertSlotCallable(dao, slot))
    }

    suspend fun saveSlot(slot: Slot) {
        val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
        CoroutinesRoom.execute(dao.db, true, InsertSlotCallable(dao, slot))
    }

    suspend fun removeSlot(key: String, section: String) {
        val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
        // Both removal arguments go to RemoveSlotCallable, which runs inside a write transaction.
        CoroutinesRoom.execute(dao.db, true, RemoveSlotCallable(dao, key, section))
    }

    suspend fun setSlotFlag(key: String, section: String) {
        val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
        // The literal 0 is passed through to UpdateSlotLevelCallable together with key and
        // section.
        CoroutinesRoom.execute(dao.db, true, UpdateSlotLevelCallable(dao, key, section, 0))
    }

    suspend fun resetSlotFlag(key: String, section: String) {
        val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
        CoroutinesRoom.execute(dao.db, true, UpdateSlotTextCallable(dao, key, section))
    }

    suspend fun getSlotValue(slotName: String) = run {
        val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 1)
        query.bindString(1, slotName)
        val signal = createCancellationSignal()
        CoroutinesRoom.execute(dao.db, false, signal, SingleStringQuery(dao, query))
    }

    suspend fun updateSlotValue(key: String, section: String, value: String?) {
        val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
        // A null value is stored as an empty string, so the callable never receives null.
        CoroutinesRoom.execute(dao.db, true, UpdateSlotFieldsCallable(dao, key, section, value ?: ""))
    }

    suspend fun getDistinctSlotNames(key: String): List<String> {
        val names = mutableListOf<String>()
        val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 1)
        query.bindString(1, key)
        val signal = createCancellationSignal()
        // Status 0 marks slots that exist only remotely; those are skipped.
        val allSlots = CoroutinesRoom.execute(dao.db, false, signal, SlotListQuery(dao, query))
            .filter { it.state != 0 }
        // Only slotId is kept from each remaining row.
        allSlots.forEach { names.add(it.slotId) }
        // distinct keeps the first occurrence of each name in query order.
        return names.distinct()
    }

    suspend fun summarizeCloudSaves(key: String?) {
        // A non-null key runs a one-argument query bound to that key; a null key runs a query with
        // no arguments.
        val slots = if (key != null) {
            val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
            val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 1)
            query.bindString(1, key)
            val signal = createCancellationSignal()
            CoroutinesRoom.execute(dao.db, false, signal, SlotListQuery(dao, query))
        } else {
            val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
            val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 0)
            val signal = createCancellationSignal()
            CoroutinesRoom.execute(dao.db, false, signal, SlotListQuery(dao, query))
        }
        // The slot query has already run by this point, even when provider is null and nothing
        // gets logged.
        provider?.let { value ->
            val session = value as ZenvaDexSession
            slots
                .map {
                    // Content size is the string length as a Double, or null when content is null.
                    ZenvaDexDbRecord(
                        it.snapshotId,
                        it.content?.length?.toDouble(),
                        when (it.state) {
                            // States 1 and 3, and any value not listed, are reported as local. For
                            // example, a slot in state 2 is reported as conflict.
                            3, 1 -> SlotStatus.local
                            0 -> SlotStatus.remote
                            2 -> SlotStatus.conflict
                            else -> SlotStatus.local
                        },
                        it.profileGuid,
                        it.requestUuid,
                        it.slotId,
                    )
                }.toTypedArray().let { records ->
                    SummarizeZenvaDexDB(records, session.sessionId())
                }.let {
                    // Sends a single event holding every mapped record together with the session
                    // id.
                    Logger.INSTANCE.logEvent(it)
                }
        }
    }

    suspend fun logSlots(key: String) {
        val dao = runOnIoDispatcher().getZenvaDexDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 1)
        query.bindString(1, key)
        val signal = createCancellationSignal()
        val slots = CoroutinesRoom.execute(dao.db, false, signal, SlotListQuery(dao, query))
        // Writes one log line per slot.
        for (slot in slots) {
            val value = slot.content
            // Only the first 10 characters of the value are logged.
            val preview = if (value != null) value.substring(0, minOf(value.length, 10)) else ""
            val keySuffix = slot.snapshotId?.substringAfterLast("")
            val tag = UpdateSlotFieldsCallable.decode("")
            val builder = StringBuilder(UpdateSlotFieldsCallable.decode("")).append(slot.slotId)
                .append(UpdateSlotFieldsCallable.decode("")).append(SlotState.describe(slot.state))
                .append(UpdateSlotFieldsCallable.decode(""))
                .append(slot.requestUuid).append(UpdateSlotFieldsCallable.decode("")).append(preview).append('(')
            // If content is null, StringBuilder appends the text "null" where the length would go.
            Log.log(
                tag,
                builder.append(slot.content?.length)
                    .append(UpdateSlotFieldsCallable.decode("")).append(keySuffix)
                    .append(UpdateSlotFieldsCallable.decode("")).append(slot.timestamp).toString()
            )
        }
    }

    private companion object {
        /**
         * Name passed to DatabaseKeyProvider when the repository is created.
         */
        private val CACHE_NAME = UpdateSlotFieldsCallable.decode("")
    }
}
