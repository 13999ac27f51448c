/*
 * Wraps a Room achievement database behind suspend and Flow methods keyed by a profile GUID. Every
 * method first gets the database from reloadFromDisk, which runs AchievementDatabaseOpener on the
 * IO dispatcher. The method then either calls the DAO directly, or casts it to AchievementDao_Impl
 * and runs a callable through CoroutinesRoom.execute with a hand-built RoomSQLiteQuery. Observing
 * methods wrap the open in a one-element flow and switch to the DAO's flow with flatMapConcat.
 * syncEntries, updateEntries and removeEntries pair a read with a later write, so the read must
 * see the rows as they were before that write.
 */
package achievements.data

import achievements.query.AchievementDatabaseOpener
import achievements.query.AchievementEntryListCallable
import achievements.query.AchievementEntryListQuery
import achievements.query.ExistsCallable
import achievements.query.InsertAchievementsCallable
import achievements.query.StringListQuery
import achievements.query.UpdateRowCountCallable
import app.session.state.XorStringDecoder

import android.content.Context

import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder

import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log

import filteroptions.LockedOption
import filteroptions.UnlockedOption

import filters.AchievementFilter

import java.util.Arrays

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

import security.DatabaseKeyProvider

class AchievementRepository(val context: Context) {

    val preferences = DatabaseKeyProvider(context, XorStringDecoder.decodeString(""))

    var database: AchievementDatabase? = null
    val writeLock = Mutex()

    // Adds an entry to the database
    suspend fun insertEntry(entry: AchievementEntry) {
        // Opens the database again for this call and passes the single entry as the one vararg
        // element of upsertEntries.
        val dao = reloadFromDisk().dao()
        dao.upsertEntries(entry)
    }

    /**
     * Runs UpdateRowCountCallable for the profile and name inside a write transaction (the true
     * argument) and returns whatever that callable yields.
     */
    suspend fun deleteEntry(profileGuid: String, name: String) =
        (reloadFromDisk().dao() as AchievementDao_Impl).let { dao ->
            CoroutinesRoom.execute(dao.__db, true, UpdateRowCountCallable(dao, profileGuid, name))
        }

    // Collects the metadata of the stored entries matching the given names for a profile
    suspend fun buildMetadata(profileGuid: String?, names: List<String>?): AchievementMetadata? {
        // A null profile, a null list or an empty list yields null rather than empty metadata, so
        // no query is built with zero name placeholders.
        if (profileGuid == null || names == null || names.isEmpty()) return null
        val entries = findAllByKeys(profileGuid, names)
        // Each array drops entries whose field is null, so the three arrays can differ in length
        // and need not line up by index; for example, three entries with one missing title give
        // two titles and three descriptions of each kind.
        val lockedDescriptions = entries.mapNotNull { it.lockedDescription }.toTypedArray()
        val unlockedDescriptions = entries.mapNotNull { it.unlockedDescription }.toTypedArray()
        val titles = entries.mapNotNull { it.title }.toTypedArray()
        return AchievementMetadata(lockedDescriptions, titles, unlockedDescriptions)
    }

    suspend fun loadEntries(profileGuid: String): List<AchievementEntry> {
        val dao = reloadFromDisk().dao() as AchievementDao_Impl
        // The query has one bound argument, the profile GUID at index 1; it is read outside a
        // transaction with a cancellation signal, so cancelling the coroutine can abort it.
        val query = RoomSQLiteQuery.acquire(XorStringDecoder.decodeString(""), 1)
        query.bindString(1, profileGuid)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.__db, false, signal, AchievementEntryListCallable(dao, query)) as List<AchievementEntry>
    }

    suspend fun deleteEntries(entries: List<AchievementEntry>) {
        // Each entry gets its own database open and its own write transaction, so a failure
        // partway leaves earlier entries already processed.
        for (entry in entries) {
            val dao = reloadFromDisk().dao() as AchievementDao_Impl
            CoroutinesRoom.execute(dao.__db, true, UpdateRowCountCallable(dao, entry.profileGuid, entry.name))
        }
    }

    /**
     * Opening runs on Dispatchers.IO so callers on the main thread don't block on disk; the opener
     * receives this repository as its argument.
     */
    suspend fun reloadFromDisk(): AchievementDatabase = withContext(Dispatchers.IO) {
        AchievementDatabaseOpener(this@AchievementRepository).open()
    }

    /**
     * The database opens only when the flow is collected; flatMapConcat then forwards every
     * emission of the DAO's observeByKey, the same pipeline as observeByKey below.
     */
    fun observeByName(profileGuid: String) = flow {
        emit(reloadFromDisk())
    }.flatMapConcat { db ->
        db.dao().observeByKey(profileGuid)
    }

    // Observes entries for a profile limited to the states selected by the filter
    fun observeFiltered(profileGuid: String, filter: AchievementFilter) = run {
        // Selected states accumulate: locked only, unlocked only, both, or none; with neither
        // option the list stays empty and the DAO is asked for an empty state set.
        val states = ArrayList<Int>()
        if (filter.types.contains(LockedOption)) {
            states.addAll(AchievementState.lockedStates())
        }
        if (filter.types.contains(UnlockedOption)) {
            states.addAll(AchievementState.unlockedStates())
        }
        // Because it is built inside run, the state list is computed once per call, not again on
        // each collection.
        flow {
            emit(reloadFromDisk())
        }.flatMapConcat { db ->
            db.dao().observeByKeysIn(profileGuid, states)
        }
    }

    suspend fun findAllByKeys(profileGuid: String, names: List<String>): List<AchievementEntry> {
        val dao = reloadFromDisk().dao() as AchievementDao_Impl
        val builder = newStringBuilder()
        builder.append(XorStringDecoder.decodeString(""))
        builder.append("")
        builder.append(XorStringDecoder.decodeString(""))
        val size = names.size
        // appendPlaceholders writes one comma-separated ? per name, so two names give two markers,
        // and the query takes size + 1 arguments once the profile is counted.
        appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(builder.append("").toString(), size + 1)
        query.bindString(1, profileGuid)
        // Name arguments follow the profile argument
        var index = 2
        for (name in names) {
            query.bindString(index, name)
            index++
        }
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.__db, false, signal, AchievementEntryListQuery(dao, query)) as List<AchievementEntry>
    }

    /**
     * Delegates to findLatestByKey; no ordering or filtering is applied here.
     */
    suspend fun queryByName(profileGuid: String) = reloadFromDisk().dao().findLatestByKey(profileGuid)

    // Saves all fetched entries to database
    suspend fun saveEntries(entries: List<AchievementEntry>) {
        val dao = reloadFromDisk().dao() as AchievementDao_Impl
        val arr = entries.toTypedArray()
        // Arrays.copyOf gives the callable an array of the same length, and the insert runs in one
        // write transaction, so the batch commits together or not at all.
        CoroutinesRoom.execute(dao.__db, true, InsertAchievementsCallable(dao, Arrays.copyOf(arr, arr.size)))
    }

    /**
     * The query binds no arguments, and the callable's result is cast to Boolean.
     */
    suspend fun existsAny() = (reloadFromDisk().dao() as AchievementDao_Impl).let { dao ->
        val query = RoomSQLiteQuery.acquire(XorStringDecoder.decodeString(""), 0)
        val signal = createCancellationSignal()
        CoroutinesRoom.execute(dao.__db, false, signal, ExistsCallable(dao, query)) as Boolean
    }

    /**
     * Observes the profile's rows whose status code is in AchievementStatus.missingCodes.
     */
    fun observeByGroup(profileGuid: String) = flow {
        emit(reloadFromDisk())
    }.flatMapConcat { db ->
        db.dao().observeByKeysIn(profileGuid, AchievementStatus.missingCodes())
    }

    suspend fun removeEntries(profileGuid: String, names: List<String>) {
        val dao = reloadFromDisk().dao()
        // The list passed to updateAchievements comes from the database, not from the caller, so
        // names with no stored row are simply absent.
        dao.updateAchievements(profileGuid, findAllByKeys(profileGuid, names))
    }

    suspend fun queryEarliestByName(profileGuid: String) = reloadFromDisk().dao().findEntryByKey(profileGuid)

    suspend fun upsertAll(entries: List<AchievementEntry>) {
        val dao = reloadFromDisk().dao()
        // Spreads the list into the vararg so all entries go in a single DAO call, unlike
        // deleteEntries, which loops.
        dao.upsertEntries(*entries.toTypedArray())
    }

    /**
     * A no-argument query whose callable yields a list of strings.
     */
    suspend fun loadAllKeys() = (reloadFromDisk().dao() as AchievementDao_Impl).let { dao ->
        val query = RoomSQLiteQuery.acquire(XorStringDecoder.decodeString(""), 0)
        val signal = createCancellationSignal()
        CoroutinesRoom.execute(dao.__db, false, signal, StringListQuery(dao, query)) as List<String>
    }

    fun observeByKey(profileGuid: String) = flow {
        emit(reloadFromDisk())
    }.flatMapConcat { db ->
        db.dao().observeByKey(profileGuid)
    }

    suspend fun updateEntries(profileGuid: String, names: List<String>) {
        val dao = reloadFromDisk().dao()
        // As in removeEntries, only names that already have a stored row reach updateStatuses.
        dao.updateStatuses(profileGuid, findAllByKeys(profileGuid, names))
    }

    suspend fun countByName(profileGuid: String) = reloadFromDisk().dao().getCountByKey(profileGuid)

    // Upserts the entries and removes stored ones of the same profile that are no longer present
    suspend fun syncEntries(entries: List<AchievementEntry>) {
        // An empty list returns early because the profile is taken from the first entry; the rest
        // are assumed to share it.
        if (entries.isEmpty()) return
        val dao = reloadFromDisk().dao() as AchievementDao_Impl
        val profileGuid = entries.first().profileGuid
        val query = RoomSQLiteQuery.acquire(XorStringDecoder.decodeString(""), 1)
        query.bindString(1, profileGuid)
        val signal = createCancellationSignal()
        // Snapshot read before the upsert so the stored names can be compared with the incoming
        // ones.
        val before: List<AchievementEntry> =
            CoroutinesRoom.execute(dao.__db, false, signal, AchievementEntryListCallable(dao, query)) as List<AchievementEntry>
        dao.upsertEntries(*entries.toTypedArray())
        if (before.isNotEmpty()) {
            // Matching is by name: stored A, B, C and incoming B, C, D leave A orphaned and passed
            // to deleteEntries, while D was just upserted; a repeated name keeps only its last
            // entry.
            val beforeMap = before.associateBy { it.name }
            val remaining = entries.associateBy { it.name }
            val orphaned = (beforeMap.keys - remaining.keys).mapNotNull { beforeMap[it] }
            deleteEntries(orphaned)
        }
    }

    // Logs all persisted entries for diagnostic purposes
    suspend fun dumpEntries(profileGuid: String?) {
        // A null profile logs nothing and skips opening the database.
        if (profileGuid == null) return
        val dao = reloadFromDisk().dao() as AchievementDao_Impl
        val query = RoomSQLiteQuery.acquire(XorStringDecoder.decodeString(""), 1)
        query.bindString(1, profileGuid)
        val signal = createCancellationSignal()
        val entries: List<AchievementEntry> =
            CoroutinesRoom.execute(dao.__db, false, signal, AchievementEntryListCallable(dao, query)) as List<AchievementEntry>
        Log.d(XorStringDecoder.decodeString(""), XorStringDecoder.decodeString("") + profileGuid)
        for (entry in entries) {
            // One debug line per entry, carrying unlockedAt, name, updatedAt, extra and the status
            // name.
            Log.d(
                XorStringDecoder.decodeString(""),
                "${XorStringDecoder.decodeString("")}${entry.unlockedAt} ${entry.name}" +
                    "${XorStringDecoder.decodeString("")}${entry.updatedAt}${XorStringDecoder.decodeString("")}" +
                    "${entry.extra}${XorStringDecoder.decodeString("")}${entry.status.name}" +
                    XorStringDecoder.decodeString("")
            )
        }
    }

    // Whether the database is open (or opens now); the sync and the unlock stop without it.
    suspend fun clearAll(): Boolean = try {
        // Any exception from opening is logged by its toString and turned into false instead of
        // propagating.
        reloadFromDisk()
        true
    } catch (e: Exception) {
        Log.e(XorStringDecoder.decodeString(""), e.toString())
        false
    }

    // The profile's unlocks that the server has not confirmed: pending, failed, or reported to the log.
    suspend fun deleteByName(profileGuid: String): List<AchievementEntry> =
        reloadFromDisk().dao().observeByKeysIn(profileGuid, AchievementStatus.missingCodes() + AchievementStatus2.REPORTED.code).first()

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
