/*
 * Room insertion adapter for RequestEntry rows. insertSql supplies the statement, and bind fills
 * its eight placeholders from the entity's fields.
 */
package queuestatements

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.queue.RequestEntryDao
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import queuetasks.QueueStringDecoder

class InsertAdapter(@JvmField val dao: RequestEntryDao, database: RoomDatabase) : EntityInsertionAdapter<RequestEntry>(database) {
    override fun createQuery(): String = insertSql

    /**
     * Placeholder indexes are 1-based and follow the column order that readEntries reads back: a,
     * then b through f, then g, and sequenceNumber at index 8.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: RequestEntry) {
        statement.bindLong(1, entity.a)
        statement.bindString(2, entity.b)
        statement.bindString(3, entity.c)
        statement.bindString(4, entity.d)
        statement.bindString(5, entity.e)
        statement.bindString(6, entity.f)
        // g is an Int widened to Long because SQLite binds integers only as long.
        statement.bindLong(7, entity.g.toLong())
        statement.bindLong(8, entity.sequenceNumber)
    }

    companion object {
        @JvmField
        var insertSql = QueueStringDecoder.decode("")
    }
}
