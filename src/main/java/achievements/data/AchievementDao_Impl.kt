/*
 * Implements the DAO over a Room database. The insertion adapter writes an AchievementEntry as one
 * row of seventeen bound values, and three prepared statements are built alongside it. Every
 * interface method forwards to the top-level function of its name, with this DAO as the first
 * argument. Reads cast that function's result back to the declared type. The three writes run
 * inside withTransaction, so their statements commit or roll back together.
 */
package achievements.data

import achievements.query.IncrementNotifyRetryStatement
import achievements.query.IncrementUnlockRetryStatement
import achievements.query.AchievementFlowLambda
import achievements.query.LazyQueryStatement
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

// What Room's annotation processor makes from AchievementDao (it is not run here and the tree holds none):
// the statements the query classes use, and each method handed to the function of AchievementDao.kt that
// holds its query.
@Suppress("UNCHECKED_CAST")
class AchievementDao_Impl(@JvmField val __db: RoomDatabase) : AchievementDao {
    @JvmField
    val converters = AchievementStatusConverter

    /**
     * Room prepares the SQL from createQuery and then calls bind for each entity before it
     * executes the insert.
     */
    @JvmField
    val entryDao = object : EntityInsertionAdapter<AchievementEntry>(__db) {
        override fun createQuery(): String = insertSql

        // Positions 1 to 17 must follow the column order of insertSql; a field bound at the wrong
        // index is stored under another column.
        override fun bind(statement: SupportSQLiteStatement, entity: AchievementEntry) {
            statement.bindString(1, entity.profileGuid)
            statement.bindString(2, entity.name)
            bindText(statement, 3, entity.title)
            bindText(statement, 4, entity.lockedDescription)
            bindText(statement, 5, entity.unlockedDescription)
            bindText(statement, 6, entity.lockedIcon)
            bindText(statement, 7, entity.unlockedIcon)
            // Null timestamps bind SQL NULL rather than 0, so a missing time stays distinct from
            // zero.
            bindNumber(statement, 8, entity.unlockedAt)
            bindNumber(statement, 9, entity.readAt)
            bindNumber(statement, 10, entity.updatedAt)
            // The category is stored by ordinal, so REMOTE writes 0; a constant inserted before it
            // would change what existing rows mean.
            statement.bindLong(11, entity.category.ordinal.toLong())
            bindText(statement, 12, entity.extra)
            statement.bindLong(13, entity.lastUpdated)
            // The status is stored by its code, not its ordinal: UNLOCKED writes 5 and READ writes
            // 4.
            statement.bindLong(14, AchievementStatusConverter.toValue(entity.status).toLong())
            statement.bindLong(15, entity.notifyRetryCount.toLong())
            statement.bindLong(16, entity.unlockRetryCount.toLong())
            statement.bindLong(17, entity.rating.toLong())
        }

        private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) =
            if (value == null) statement.bindNull(index) else statement.bindString(index, value)

        private fun bindNumber(statement: SupportSQLiteStatement, index: Int, value: Long?) =
            if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }

    @JvmField
    val updateAchievementStatement = IncrementNotifyRetryStatement(this, __db)

    @JvmField
    val updateStatusStatement = IncrementUnlockRetryStatement(this, __db)

    @JvmField
    val updateRowCountStatement = LazyQueryStatement(this, __db)

    /**
     * The cast is unchecked for the list's element type, which is why the class suppresses that
     * warning.
     */
    override suspend fun findLatestByKey(profileGuid: String, status: Int) =
        findLatestByKey(this, profileGuid, status, 0, null) as List<AchievementEntry>

    override suspend fun getCountByKey(profileGuid: String, status: Int) =
        getCountByKey(this, profileGuid, status, 0, null) as Int

    override fun observeByKey(profileGuid: String, status: Int) =
        observeByKey(this, profileGuid, status, 0, null) as Flow<List<AchievementEntry>>

    override fun observeByKeysIn(profileGuid: String, ids: List<Int>) =
        observeByKeysIn(this, profileGuid, ids, 0, null) as Flow<List<AchievementEntry>>

    override fun observeMergedKeys(profileGuid: String, foundIds: List<Int>, missingIds: List<Int>, blockedIds: List<Int>) =
        observeMergedKeys(this, profileGuid, foundIds, missingIds, blockedIds, 0, null) as Flow<List<AchievementEntry>>

    override suspend fun findEntryByKey(profileGuid: String, status: Int) =
        findEntryByKey(this, profileGuid, status, 0, null) as List<AchievementEntry>

    /**
     * Runs the delegate in one transaction, so an exception partway through rolls back everything
     * this call changed.
     */
    override suspend fun updateAchievements(profileGuid: String, achievements: List<AchievementEntry>, status: Int) =
        __db.withTransaction { updateAchievements(this, profileGuid, achievements, status) }

    override suspend fun updateStatuses(profileGuid: String, achievements: List<AchievementEntry>, status: Int) =
        __db.withTransaction { updateStatuses(this, profileGuid, achievements, status) }

    override suspend fun upsertEntries(vararg entries: AchievementEntry) =
        __db.withTransaction { upsertEntries(this, entries) }

    companion object {
        /**
         * Set once when the class loads; createQuery hands back this same string whenever Room
         * prepares the insert.
         */
        @JvmField
        var insertSql = AchievementFlowLambda.decryptString("")
    }
}
