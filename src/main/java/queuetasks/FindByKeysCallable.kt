/*
 * Runs a prepared Room query against the request-entry database and turns its cursor into
 * RequestEntry objects through readEntries. This callable keeps only the first row, or returns
 * null when no row matches.
 */
package queuetasks

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as queryDatabase
import app.queue.RequestEntryDao
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import java.util.concurrent.Callable

class FindByKeysCallable(private val dao: RequestEntryDao, private val query: RoomSQLiteQuery) : Callable<RequestEntry?> {
    override fun call(): RequestEntry? = readEntries(dao, query).firstOrNull()
}

// Reads the journal's rows in the table's column order.
internal fun readEntries(dao: RequestEntryDao, query: RoomSQLiteQuery): List<RequestEntry> {
    // false means the cursor is not first copied into memory, and null means no cancellation
    // signal is used.
    val cursor = queryDatabase(dao.__db, query, false, null)
    try {
        // The list is sized from the cursor's row count before any row is read.
        val entries = ArrayList<RequestEntry>(cursor.count)
        while (cursor.moveToNext()) {
            // Columns are read by position, 0 to 7, so the query must select them in this order.
            entries.add(
                RequestEntry(
                    cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getInt(6),
                ).apply { sequenceNumber = cursor.getLong(7) }
            )
        }
        return entries
    } finally {
        cursor.close()
        query.release()
    }
}
