/*
 * Returns all rows its query selects, read through readEntries; the query is released once the
 * rows are read.
 */
package queuetasks

import androidx.room.RoomSQLiteQuery
import app.queue.RequestEntryDao
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import java.util.concurrent.Callable

class GetPendingCallable(private val dao: RequestEntryDao, private val query: RoomSQLiteQuery) : Callable<List<RequestEntry>> {
    override fun call(): List<RequestEntry> = readEntries(dao, query)
}
