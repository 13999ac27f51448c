/*
 * Stores, deletes and lists Stat rows through Room: statAdapter binds a Stat into an
 * insert-or-replace statement, deleteStat removes one row by id in its own transaction, and
 * findStats maps a profile's rows to Stat objects, releasing its cursor and pooled query in a
 * finally block.
 */
package app.stats

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.netflix.games.progression.stats.db.Stat

// The stats DAO as Room's annotation processor would make it (it is not run here): the statement that
// writes a stat and the look-up of a profile's stats.
class StatsDao(@JvmField val db: RoomDatabase) {
    /**
     * With INSERT OR REPLACE, writing a Stat whose id is already stored replaces that row instead
     * of failing.
     */
    @JvmField
    val statAdapter = object : EntityDeletionOrUpdateAdapter<Stat>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Stat` (`id`,`profileGuid`,`statName`,`statValue`,`timestamp`,`submitCount`,`lastSubmitTime`) VALUES (?,?,?,?,?,?,?)"

        // Placeholders count from 1 in the column order of createQuery; submitCount is an Int
        // widened to the Long that bindLong takes.
        override fun bind(statement: SupportSQLiteStatement, entity: Stat) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.profileGuid)
            statement.bindString(3, entity.statName)
            statement.bindLong(4, entity.statValue)
            statement.bindLong(5, entity.timestamp)
            statement.bindLong(6, entity.submitCount.toLong())
            statement.bindLong(7, entity.lastSubmitTime)
        }
    }

    fun deleteStat(stat: Stat) {
        db.assertNotSuspendingTransaction()
        val statement = db.compileStatement("DELETE FROM `Stat` WHERE `id` = ?")
        statement.bindString(1, stat.id)
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            statement.close()
        }
    }

    fun findStats(profileGuid: String): List<Stat> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM `Stat` WHERE `profileGuid` = ?", 1)
        statement.bindString(1, profileGuid)
        db.assertNotSuspendingTransaction()
        val cursor = query(db, statement, false, null)
        try {
            val stats = ArrayList<Stat>(cursor.count)
            while (cursor.moveToNext()) {
                // Columns are read by position 0 to 6, so this relies on SELECT * returning them
                // in the order the adapter writes them; a profile with no rows gives an empty
                // list.
                stats.add(Stat(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3),
                    cursor.getLong(4), cursor.getInt(5), cursor.getLong(6)))
            }
            return stats
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
