/*
 * A Room shared statement over the request-entry database; its query text is the companion's
 * mutable sql field, which is read when Room creates the statement.
 */
package queuestatements

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.queue.RequestEntryDao
import queuetasks.QueueStringDecoder

class ClearStatement(@JvmField val dao: RequestEntryDao, database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = sql

    companion object {
        @JvmField
        var sql = QueueStringDecoder.decode("")
    }
}
