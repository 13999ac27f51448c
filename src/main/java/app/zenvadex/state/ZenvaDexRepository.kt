package app.zenvadex.state

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import app.zenvadex.AllSlotsQuery
import app.zenvadex.FindSlotQuery
import app.zenvadex.GetSlotQuery
import app.zenvadex.InsertSlotCallable
import app.zenvadex.LoadSlotQuery
import app.zenvadex.NameListQuery
import app.zenvadex.RemoveSlotCallable
import app.zenvadex.SingleStringQuery
import app.zenvadex.SlotListQuery
import app.zenvadex.SlotLoader
import app.zenvadex.UpdateSlotFieldsCallable
import app.zenvadex.UpdateSlotLevelCallable
import app.zenvadex.UpdateSlotTextCallable
import app.storage.DatabaseKeyProvider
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

class ZenvaDexRepository(
    private val context: Context,
    zenvaDexSession: ZenvaDexSession?,
) {
    private val slotStore = DatabaseKeyProvider(context, CACHE_NAME)
    private var database: ZenvaDexDatabase? = null
    private val tableName = UpdateSlotFieldsCallable.decode("")
    private val provider: SessionProvider? = zenvaDexSession
    private val mutex = Mutex()

    // Opens the database once and reuses it afterwards.
    private suspend fun runOnIoDispatcher(): ZenvaDexDatabase =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                database ?: Room.databaseBuilder(context, ZenvaDexDatabase::class.java, tableName)
                    .build()
                    .also { database = it }
            }
        }

    suspend fun findSlotByKey(id: Int, key: String) = run {
        val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 2)
        query.bindString(1, key)
        query.bindLong(2, id.toLong())
        val signal = DBUtil.createCancellationSignal()
        CoroutinesRoom.execute(dao.db, false, signal, FindSlotQuery(dao, query))
    }

    suspend fun findSlotByKeyAndSection(
        key: String,
        slotName: String,
        group: String,
    ) = run {
        val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 3)
        query.bindString(1, key)
        query.bindString(2, slotName)
        query.bindString(3, group)
        val signal = DBUtil.createCancellationSignal()
        CoroutinesRoom.execute(dao.db, false, signal, SlotLoader(dao, query))
    }

    suspend fun findSlotByKeyAndId(
        key: String,
        section: String,
        id: Int,
    ) = run {
        val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 3)
        query.bindString(1, key)
        query.bindString(2, section)
        query.bindLong(3, id.toLong())
        val signal = DBUtil.createCancellationSignal()
        CoroutinesRoom.execute(dao.db, false, signal, GetSlotQuery(dao, query))
    }

    suspend fun findSlotIdByName(
        slotName: String,
        group: String,
    ) = run {
        val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 3)
        query.bindString(1, slotName)
        query.bindString(2, group)
        query.bindLong(3, 0)
        val signal = DBUtil.createCancellationSignal()
        CoroutinesRoom.execute(dao.db, false, signal, SlotListQuery(dao, query))
    }

    suspend fun getSlotsByIds(
        key: String,
        group: String,
        ids: List<Int>,
    ) = run {
        val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
        val builder = StringUtil.newStringBuilder()
        builder.append(UpdateSlotFieldsCallable.decode(""))
        builder.append("")
        builder.append(UpdateSlotFieldsCallable.decode(""))
        builder.append("")
        builder.append(UpdateSlotFieldsCallable.decode(""))
        val size = ids.size
        StringUtil.appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(
            builder.append(UpdateSlotFieldsCallable.decode("")).toString(),
            size + 2
        )
        query.bindString(1, key)
        query.bindString(2, group)
        var index = 3
        for (id in ids) {
            query.bindLong(index, id.toLong())
            index++
        }
        val signal = DBUtil.createCancellationSignal()
        CoroutinesRoom.execute(dao.db, false, signal, LoadSlotQuery(dao, query))
    }

    suspend fun insertSlot(slot: Slot) {
        val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
        CoroutinesRoom.execute(dao.db, true, InsertSlotCallable(dao, slot))
    }

    suspend fun updateSlot(slot: Slot) {
        val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
        CoroutinesRoom.execute(dao.db, true, InsertSlotCallable(dao, slot))
    }

    suspend fun removeSlot(key: String, section: String) {
        val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
        CoroutinesRoom.execute(dao.db, true, RemoveSlotCallable(dao, key, section))
    }

    suspend fun setSlotFlag(key: String, section: String) {
        val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
        CoroutinesRoom.execute(dao.db, true, UpdateSlotLevelCallable(dao, key, section, 0))
    }

    suspend fun resetSlotFlag(key: String, section: String) {
        val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
        CoroutinesRoom.execute(dao.db, true, UpdateSlotTextCallable(dao, key, section, 0))
    }

    suspend fun getSlotValue(slotName: String) = run {
        val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 1)
        query.bindString(1, slotName)
        val signal = DBUtil.createCancellationSignal()
        CoroutinesRoom.execute(dao.db, false, signal, SingleStringQuery(dao, query))
    }

    suspend fun updateSlotValue(key: String, section: String, value: String) {
        val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
        CoroutinesRoom.execute(dao.db, true, UpdateSlotFieldsCallable(dao, key, section, value))
    }

    suspend fun getDistinctSlotNames(key: String): List<String> {
        val names = mutableListOf<String>()
        val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 1)
        query.bindString(1, key)
        val signal = DBUtil.createCancellationSignal()
        // Status 0 marks slots that exist only remotely; those are skipped.
        val allSlots = CoroutinesRoom.execute(dao.db, false, signal, NameListQuery(dao, query))
            .filter { it.status != 0 }
        allSlots.forEach { names.add(it.slotName) }
        return names.distinct()
    }

    suspend fun summarizeCloudSaves(key: String?) {
        val slots = if (key != null) {
            val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
            val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 1)
            query.bindString(1, key)
            val signal = DBUtil.createCancellationSignal()
            CoroutinesRoom.execute(dao.db, false, signal, NameListQuery(dao, query))
        } else {
            val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
            val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 0)
            val signal = DBUtil.createCancellationSignal()
            CoroutinesRoom.execute(dao.db, false, signal, AllSlotsQuery(dao, query))
        }
        provider?.let { value ->
            val session = value as ZenvaDexSession
            slots
                .map {
                    ZenvaDexDbRecord(
                        it.key,
                        it.value?.length?.toDouble(),
                        when (it.status) {
                            3, 1 -> SlotStatus.local
                            0 -> SlotStatus.remote
                            2 -> SlotStatus.conflict
                            else -> SlotStatus.local
                        },
                        it.group,
                        it.scope,
                        it.slotName,
                    )
                }.toTypedArray().let { records ->
                    SummarizeZenvaDexDB(records, session.sessionId())
                }.let {
                    Logger.INSTANCE.logEvent(it)
                }
        }
    }

    suspend fun logSlots(key: String) {
        val dao = runOnIoDispatcher().slotDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(UpdateSlotFieldsCallable.decode(""), 1)
        query.bindString(1, key)
        val signal = DBUtil.createCancellationSignal()
        val slots = CoroutinesRoom.execute(dao.db, false, signal, NameListQuery(dao, query))
        for (slot in slots) {
            val value = slot.value
            // Only the first 10 characters of the value are logged.
            val preview = if (value != null) value.substring(0, minOf(value.length, 10)) else ""
            val keySuffix = slot.key?.substringAfterLast("")
            val tag = UpdateSlotFieldsCallable.decode("")
            val builder = StringBuilder(UpdateSlotFieldsCallable.decode("")).append(slot.slotName)
                .append(UpdateSlotFieldsCallable.decode("")).append(SlotState.describe(slot.status))
                .append(UpdateSlotFieldsCallable.decode(""))
                .append(slot.scope).append(UpdateSlotFieldsCallable.decode("")).append(preview).append('(')
            Log.log(
                tag,
                builder.append(slot.value?.length)
                    .append(UpdateSlotFieldsCallable.decode("")).append(keySuffix)
                    .append(UpdateSlotFieldsCallable.decode("")).append(slot.extra).toString()
            )
        }
    }

    private companion object {
        private val CACHE_NAME = UpdateSlotFieldsCallable.decode("")
    }
}
