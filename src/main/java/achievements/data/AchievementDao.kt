/*
 * Implements achievement reads and writes for a Room-backed AchievementDao as top-level functions.
 * Each function casts the dao to AchievementDao_Impl and runs statements on its __db. SQL text and
 * exception messages are kept in lateinit strings that initStrings assigns when the file's class
 * is first loaded, before any function here can run. Read functions bind a profile guid at index 1
 * and then a status or id lists. They either run once through CoroutinesRoom.execute or return a
 * Flow from createFlow that is tied to observedTableName. Write functions loop over entries, and
 * upsertEntries reads each stored row before doing one batch insert.
 */
package achievements.data

import achievements.query.AchievementEntryListAltCallable
import achievements.query.AchievementEntryListFinallyCallable
import achievements.query.AchievementEntryQuery
import achievements.query.AchievementEntryQueryOne
import achievements.query.AchievementEntryQueryThree
import achievements.query.AchievementEntryQueryTwo
import achievements.query.AchievementFlowLambda
import achievements.query.FirstIntAltCallable
import achievements.query.InsertAchievementsCallable
import achievements.query.UpdateAchievementCallable
import achievements.query.UpdateStatusCallable
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.Transaction
import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

/**
 * This is the only table name passed to each createFlow call here, so the returned flows re-run
 * their query when Room reports a change to this table.
 */
lateinit var observedTableName: String

/**
 * Within this file it is written only inside the guarded branch of updateAchievements. Since it
 * starts at 9682, above the 9681 bound, that branch stays closed.
 */
var scrambleState: Int = 9682

/**
 * Reading this or any other lateinit string here before initStrings assigns it throws
 * UninitializedPropertyAccessException. getCountByKey uses this one as its whole SQL text, with
 * two bound arguments.
 */
lateinit var countQuery: String

lateinit var illegalStateMessage: String

lateinit var listUnsupportedMessage: String

lateinit var sqlSelectList: String

lateinit var sqlGroupPart: String

lateinit var sqlAndPart: String

lateinit var sqlSelectPrefix: String

lateinit var sqlUpdatePart: String

lateinit var suspendUnsupportedMessage: String

lateinit var sqlJoinPart: String

lateinit var wrapperUnsupportedMessage: String

lateinit var sqlIdPart: String

lateinit var sqlDeletePrefix: String

lateinit var deleteUnsupportedMessage: String

lateinit var upsertSqlStart: String

lateinit var observeUnsupportedMessage: String

// Runs the string setup when this file is first loaded.
private val stringsReady = initStrings(initialized = false)

lateinit var countUnsupportedMessage: String

lateinit var sqlCommaPart: String

lateinit var sqlFromPart: String

lateinit var sqlWherePart: String

lateinit var latestUnsupportedMessage: String

lateinit var observeQuery: String

lateinit var sqlWhereEndPart: String

lateinit var sqlOnPart: String

lateinit var sqlCountQuery: String

lateinit var sqlSeparator: String

lateinit var mergeUnsupportedMessage: String

lateinit var sqlSetPart: String

lateinit var sqlOrderPart: String

lateinit var sqlLimitPart: String

// Decodes the SQL fragments and messages used by the functions below.
fun initStrings(
    initialized: Boolean,
) {
    // When the flag is true, the nested call assigns every string and then this body assigns them
    // all again, so both flag values end in the same state. The recursion is only one level deep
    // because the nested call passes false.
    if (initialized) {
        initStrings(initialized = false)
    }
    // The lines below assign all 31 lateinit strings declared above. A field left out of this list
    // would stay unassigned and throw on its first read.
    observeUnsupportedMessage = AchievementFlowLambda.decryptString("")
    suspendUnsupportedMessage = AchievementFlowLambda.decryptString("")
    sqlDeletePrefix = AchievementFlowLambda.decryptString("")
    sqlCountQuery = AchievementFlowLambda.decryptString("")
    sqlGroupPart = AchievementFlowLambda.decryptString("")
    illegalStateMessage = AchievementFlowLambda.decryptString("")
    sqlUpdatePart = AchievementFlowLambda.decryptString("")
    sqlOnPart = AchievementFlowLambda.decryptString("")
    listUnsupportedMessage = AchievementFlowLambda.decryptString("")
    sqlAndPart = AchievementFlowLambda.decryptString("")
    sqlSeparator = AchievementFlowLambda.decryptString("")
    mergeUnsupportedMessage = AchievementFlowLambda.decryptString("")
    wrapperUnsupportedMessage = AchievementFlowLambda.decryptString("")
    deleteUnsupportedMessage = AchievementFlowLambda.decryptString("")
    countUnsupportedMessage = AchievementFlowLambda.decryptString("")
    upsertSqlStart = AchievementFlowLambda.decryptString("")
    sqlSetPart = AchievementFlowLambda.decryptString("")
    sqlCommaPart = AchievementFlowLambda.decryptString("")
    sqlIdPart = AchievementFlowLambda.decryptString("")
    sqlWhereEndPart = AchievementFlowLambda.decryptString("")
    observeQuery = AchievementFlowLambda.decryptString("")
    latestUnsupportedMessage = AchievementFlowLambda.decryptString("")
    observedTableName = AchievementFlowLambda.decryptString("")
    sqlFromPart = AchievementFlowLambda.decryptString("")
    countQuery = AchievementFlowLambda.decryptString("")
    sqlSelectList = AchievementFlowLambda.decryptString("")
    sqlJoinPart = AchievementFlowLambda.decryptString("")
    sqlOrderPart = AchievementFlowLambda.decryptString("")
    sqlSelectPrefix = AchievementFlowLambda.decryptString("")
    sqlWherePart = AchievementFlowLambda.decryptString("")
    sqlLimitPart = AchievementFlowLambda.decryptString("")
}

// In the functions taking `mask` and `marker`, set bits of `mask` mark arguments left at their
// defaults; a non-null `marker` stands for a super call, which is not supported.

suspend fun findLatestByKey(
    dao: AchievementDao,
    profileGuid: String,
    status: Int,
    mask: Int,
    marker: Any?,
): Any? {
    // The marker check runs before any statement is acquired, so a rejected call takes nothing
    // from Room's statement pool.
    if (marker != null) {
        throw UnsupportedOperationException(latestUnsupportedMessage)
    }
    var statusArg: Int = status
    // Bit value 2 is the status argument's slot. With mask 2 the status 4 is bound instead of the
    // passed status; with mask 0 the passed value is kept.
    if ((mask and 2) != 0) {
        statusArg = 4
    }
    val impl = dao as AchievementDao_Impl
    val _sql: String = sqlCountQuery
    val _argCount: Int = 2
    // acquire returns a pooled statement sized for two arguments. Index 1 gets the guid and index
    // 2 gets the status as a long, so the SQL text must hold exactly two placeholders.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, profileGuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, statusArg.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // With inTransaction false, execute runs the callable on Room's query executor and suspends
    // until it returns. The cancellation signal lets a cancelled coroutine abort the running
    // query. The result is whatever AchievementEntryQueryThree yields, so the return type is Any?.
    return CoroutinesRoom.execute(impl.__db, false, _cancellationSignal, AchievementEntryQueryThree(impl, _statement))
}

suspend fun getCountByKey(
    dao: AchievementDao,
    profileGuid: String,
    status: Int,
    mask: Int,
    marker: Any?,
): Any? {
    if (marker != null) {
        throw UnsupportedOperationException(countUnsupportedMessage)
    }
    var statusArg: Int = status
    // Same layout as findLatestByKey, except the omitted status defaults to 3 and the result comes
    // from FirstIntAltCallable.
    if ((mask and 2) != 0) {
        statusArg = 3
    }
    val impl = dao as AchievementDao_Impl
    val _sql: String = countQuery
    val _argCount: Int = 2
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, profileGuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, statusArg.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(impl.__db, false, _cancellationSignal, FirstIntAltCallable(impl, _statement))
}

fun observeByKey(
    dao: AchievementDao,
    profileGuid: String,
    status: Int,
    mask: Int,
    marker: Any?,
): Flow<*> {
    if (marker != null) {
        throw UnsupportedOperationException(observeUnsupportedMessage)
    }
    var statusArg: Int = status
    // The default status here is 4, the same as in findLatestByKey.
    if ((mask and 2) != 0) {
        statusArg = 4
    }
    val impl = dao as AchievementDao_Impl
    val _sql: String = observeQuery
    val _argCount: Int = 2
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, profileGuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, statusArg.toLong())
    // createFlow does not run the query now. It runs the callable when the flow is collected and
    // again each time observedTableName is invalidated, reusing the statement bound above.
    return CoroutinesRoom.createFlow(impl.__db, false, arrayOf<String>(observedTableName), AchievementEntryQueryTwo(impl, _statement))
}

fun observeByKeysIn(
    dao: AchievementDao,
    profileGuid: String,
    ids: List<Int>,
    mask: Int,
    marker: Any?,
): Flow<*> {
    if (marker != null) {
        throw UnsupportedOperationException(listUnsupportedMessage)
    }
    // Binding starts at index 2 because index 1 holds profileGuid. The id loop below advances the
    // index once per item.
    var _argIndex: Int = 2
    var idsArg: List<Int> = ids
    if ((mask and 2) != 0) {
        // Bit value 2 is the ids slot, so an omitted list is replaced by
        // AchievementStatus.missingCodes().
        idsArg = AchievementStatus.missingCodes()
    }
    val impl = dao as AchievementDao_Impl
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append(sqlSelectPrefix)
    _stringBuilder.append("")
    _stringBuilder.append(sqlWherePart)
    val _inputSize: Int = idsArg.size
    // appendPlaceholders adds one comma-separated placeholder per id. For example, ids [3, 7] add
    // two placeholders, giving three arguments: the guid at 1, 3 at 2 and 7 at 3. An empty list
    // adds none and leaves only the guid.
    appendPlaceholders(_stringBuilder, _inputSize)
    val _sql: String = _stringBuilder.append("").toString()
    val _argCount: Int = _inputSize + 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    _statement.bindString(1, profileGuid)
    for (_item: Int in idsArg) {
        _statement.bindLong(_argIndex, _item.toLong())
        _argIndex++
    }
    return CoroutinesRoom.createFlow(impl.__db, false, arrayOf<String>(observedTableName), AchievementEntryListAltCallable(impl, _statement))
}

fun observeMergedKeys(
    dao: AchievementDao,
    profileGuid: String,
    foundIds: List<Int>,
    missingIds: List<Int>,
    blockedIds: List<Int>,
    mask: Int,
    marker: Any?,
): Flow<*> {
    if (marker != null) {
        throw UnsupportedOperationException(mergeUnsupportedMessage)
    }
    var missingIdsArg: List<Int> = missingIds
    // The mask bits follow parameter order: foundIds has bit 2, missingIds bit 4 and blockedIds
    // bit 8. Only the last two are read here, so foundIds has no default and is always used as
    // passed.
    if ((mask and 4) != 0) {
        missingIdsArg = AchievementStatus.missingCodes()
    }
    var blockedIdsArg: List<Int> = blockedIds
    if ((mask and 8) != 0) {
        blockedIdsArg = AchievementStatus.blockedCodes()
    }
    val impl = dao as AchievementDao_Impl
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlJoinPart)
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlSelectList)
    _stringBuilder.append("")
    _stringBuilder.append(sqlWherePart)
    // Placeholder groups are appended in this order: found, missing, blocked, missing, blocked,
    // blocked. The binding loops below must follow the same order.
    val _inputSize: Int = foundIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("")
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlGroupPart)
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlSeparator)
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlCommaPart)
    val _inputSize_1: Int = missingIdsArg.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(sqlFromPart)
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlCommaPart)
    val _inputSize_2: Int = blockedIdsArg.size
    appendPlaceholders(_stringBuilder, _inputSize_2)
    _stringBuilder.append(sqlOnPart)
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlIdPart)
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlSeparator)
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlCommaPart)
    // This size equals _inputSize_1 because it is measured on the same list. The later offsets
    // rely on that and add _inputSize_1 in its place.
    val _inputSize_3: Int = missingIdsArg.size
    appendPlaceholders(_stringBuilder, _inputSize_3)
    _stringBuilder.append(sqlAndPart)
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlUpdatePart)
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlSeparator)
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlCommaPart)
    val _inputSize_4: Int = blockedIdsArg.size
    appendPlaceholders(_stringBuilder, _inputSize_4)
    _stringBuilder.append(sqlWhereEndPart)
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlSetPart)
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlSeparator)
    _stringBuilder.append("\n")
    _stringBuilder.append(sqlCommaPart)
    val _inputSize_5: Int = blockedIdsArg.size
    appendPlaceholders(_stringBuilder, _inputSize_5)
    val _sql: String = _stringBuilder.append(sqlLimitPart).append("\n").append(sqlOrderPart).append("\n").toString()
    // For example, found [1, 2], missing [5] and blocked [8, 9] give 2 + 1 + 1 + 2 + 1 + 2 + 2 =
    // 11 arguments. Index 1 is the guid, 2–3 found, 4 missing, 5–6 blocked, 7 missing, 8–9 blocked
    // and 10–11 blocked.
    val _argCount: Int = _inputSize + 1 + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    _statement.bindString(1, profileGuid)
    var _argIndex: Int = 2
    for (_item: Int in foundIds) {
        _statement.bindLong(_argIndex, _item.toLong())
        _argIndex++
    }
    // Each loop resets the index to the sum of all earlier group sizes plus 2. In the example
    // above this gives 4, 5, 7, 8 and 10, so a group stays aligned even if the loop before it
    // ended elsewhere.
    _argIndex = _inputSize + 2
    for (_item_1: Int in missingIdsArg) {
        _statement.bindLong(_argIndex, _item_1.toLong())
        _argIndex++
    }
    _argIndex = _inputSize + 2 + _inputSize_1
    for (_item_2: Int in blockedIdsArg) {
        _statement.bindLong(_argIndex, _item_2.toLong())
        _argIndex++
    }
    _argIndex = _inputSize + 2 + _inputSize_1 + _inputSize_2
    for (_item_3: Int in missingIdsArg) {
        _statement.bindLong(_argIndex, _item_3.toLong())
        _argIndex++
    }
    // Adding _inputSize_1 and _inputSize_2 again here stands for the second missing group and
    // second blocked group, since each repeat reuses the same list as its first occurrence.
    _argIndex = _inputSize + 2 + _inputSize_1 + _inputSize_2 + _inputSize_1
    for (_item_4: Int in blockedIdsArg) {
        _statement.bindLong(_argIndex, _item_4.toLong())
        _argIndex++
    }
    _argIndex = _inputSize + 2 + _inputSize_1 + _inputSize_2 + _inputSize_1 + _inputSize_2
    for (_item_5: Int in blockedIdsArg) {
        _statement.bindLong(_argIndex, _item_5.toLong())
        _argIndex++
    }
    return CoroutinesRoom.createFlow(impl.__db, false, arrayOf<String>(observedTableName), AchievementEntryQueryOne(impl, _statement))
}

suspend fun findEntryByKey(
    dao: AchievementDao,
    profileGuid: String,
    status: Int,
    mask: Int,
    marker: Any?,
): Any? {
    if (marker != null) {
        throw UnsupportedOperationException(suspendUnsupportedMessage)
    }
    var statusArg: Int = status
    if ((mask and 2) != 0) {
        // Omitted status defaults to 5. The SQL text is sqlDeletePrefix, run as a
        // non-transactional read through AchievementEntryListFinallyCallable.
        statusArg = 5
    }
    val impl = dao as AchievementDao_Impl
    val _sql: String = sqlDeletePrefix
    val _argCount: Int = 2
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, profileGuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, statusArg.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(impl.__db, false, _cancellationSignal, AchievementEntryListFinallyCallable(impl, _statement))
}

@Transaction
suspend fun updateAchievements(
    dao: AchievementDao,
    profileGuid: String,
    achievements: List<AchievementEntry>,
    status: Int,
) {
    // map is used only for its side effects: each entry gets its own execute with inTransaction
    // true, in list order. An empty list makes no calls, and an exception from one entry stops the
    // entries after it because nothing here catches it.
    achievements.map { _item ->
        val impl = dao as AchievementDao_Impl
        val entryId: String = _item.name
        // Only the entry's name is taken from each AchievementEntry. Its other fields do not reach
        // the callable.
        CoroutinesRoom.execute(impl.__db, true, UpdateAchievementCallable(impl, profileGuid, status, entryId))
        // Opaque state update; not taken while the state keeps its initial value.
        if (scrambleState <= 9681) {
            while (true) {
                val state: Int = scrambleState
                when (state + 104) {
                    61 -> {
                        scrambleState = state * 5005
                        break
                    }
                    230 -> {
                        scrambleState = ((state xor 0x72a) shr 107) + state
                        break
                    }
                    411 -> while (true) {
                        scrambleState = (scrambleState shr 20) + state
                    }
                }
            }
        }
    }
}

suspend fun updateAchievementsDefault(
    dao: AchievementDao,
    profileGuid: String,
    achievements: List<AchievementEntry>,
    status: Int,
    mask: Int,
    marker: Any?,
): Any? {
    if (marker != null) {
        throw UnsupportedOperationException(wrapperUnsupportedMessage)
    }
    var statusArg: Int = status
    // The mask slots are profileGuid = 1, achievements = 2 and status = 4, so bit 4 replaces an
    // omitted status with 5.
    if ((mask and 4) != 0) {
        statusArg = 5
    }
    // The call is forwarded to the implementation's updateAchievements with the resolved status.
    return (dao as AchievementDao_Impl).updateAchievements(profileGuid, achievements, statusArg)
}

@Transaction
suspend fun updateStatuses(
    dao: AchievementDao,
    profileGuid: String,
    achievements: List<AchievementEntry>,
    status: Int,
) {
    // Same per-entry loop as updateAchievements, but it runs UpdateStatusCallable and has no extra
    // state step.
    achievements.map { _item ->
        val impl = dao as AchievementDao_Impl
        val entryId: String = _item.name
        CoroutinesRoom.execute(impl.__db, true, UpdateStatusCallable(impl, profileGuid, status, entryId))
    }
}

suspend fun updateStatusesDefault(
    dao: AchievementDao,
    profileGuid: String,
    achievements: List<AchievementEntry>,
    status: Int,
    mask: Int,
    marker: Any?,
): Any? {
    if (marker != null) {
        throw UnsupportedOperationException(deleteUnsupportedMessage)
    }
    var statusArg: Int = status
    if ((mask and 4) != 0) {
        // Omitted status defaults to 3 here, not to the 5 used by updateAchievementsDefault.
        statusArg = 3
    }
    return (dao as AchievementDao_Impl).updateStatuses(profileGuid, achievements, statusArg)
}

@Transaction
suspend fun upsertEntries(dao: AchievementDao, entries: Array<out AchievementEntry>) {
    // Every stored-row read happens inside this map, before the single insert at the end. Two
    // incoming entries with the same guid and name are therefore each merged against the stored
    // row, not against each other.
    val _collectionArg: List<AchievementEntry> = entries.map { _item ->
        val impl = dao as AchievementDao_Impl
        val profileGuid: String = _item.profileGuid
        val entryId: String = _item.name
        val _sql: String = upsertSqlStart
        val _argCount: Int = 2
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, profileGuid)
        _argIndex = 2
        _statement.bindString(_argIndex, entryId)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // This is a non-transactional read of the one row matched by guid and name. It returns
        // null when nothing is stored, and then the incoming entry is kept unchanged.
        val stored: AchievementEntry? =
            CoroutinesRoom.execute(impl.__db, false, _cancellationSignal, AchievementEntryQuery(impl, _statement))
        // Keep the entry with the higher status, the larger progress values and the new timestamp.
        if (stored != null && stored.status != _item.status) {
            // For example, stored status 3 with retries 2/1 and incoming status 1 with retries 0/4
            // keep the stored entry. The result has notifyRetryCount 2, unlockRetryCount 4 and the
            // incoming lastUpdated.
            val theBest: AchievementEntry = if (_item.status >= stored.status) _item else stored
            theBest.copy(
                notifyRetryCount = _item.notifyRetryCount.coerceAtLeast(stored.notifyRetryCount),
                unlockRetryCount = _item.unlockRetryCount.coerceAtLeast(stored.unlockRetryCount),
                lastUpdated = _item.lastUpdated,
            )
        } else {
            // When the statuses are equal, the incoming entry is used as is, so the stored retry
            // counts are not carried over.
            _item
        }
    }
    val entries_1: Array<AchievementEntry> = _collectionArg.toTypedArray()
    // copyOf gives the insert callable its own array, separate from entries_1.
    val _internalCopy: Array<AchievementEntry> = entries_1.copyOf()
    val impl = dao as AchievementDao_Impl
    // A single execute with inTransaction true writes the whole merged array. An empty entries
    // array still reaches this call, with an empty array.
    CoroutinesRoom.execute(impl.__db, true, InsertAchievementsCallable(impl, _internalCopy))
}
