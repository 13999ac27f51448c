package app.support

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as queryDatabase
import app.queue.RequestEntryDao
import java.util.concurrent.Callable

// Reads the journal's last sequence number (0 while it is empty); also the decoder of the journal's
// strings, missing from the tree, which leaves them as they are.
class StringDecoder(private val dao: RequestEntryDao, private val query: RoomSQLiteQuery) : Callable<Long> {
    override fun call(): Long {
        val cursor = queryDatabase(dao.__db, query, false, null)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
            query.release()
        }
    }

    companion object {
        @JvmStatic
        fun decode(value: String): String = value
    }
}
