/*
 * Gives each RequestEntry the next sequence number and inserts it through the DAO's Room database.
 * nextSequence first runs sequenceQuery to read a number, sets the entry's sequenceNumber one
 * above it, and then inserts the entry. Both steps sit in one function annotated @Transaction.
 */
package app.queue

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.Transaction
import androidx.room.util.createCancellationSignal
import app.support.InsertEntryCallable
import app.support.StringDecoder
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry

abstract class SequenceTransactions {
    companion object {
        private lateinit var errorMessage: String
        private lateinit var sequenceQuery: String

        fun initStrings(autoInit: Boolean) {
            if (autoInit) initStrings(false)
            errorMessage = StringDecoder.decode("")
            sequenceQuery = StringDecoder.decode("")
        }

        /**
         * Sets sequenceQuery when the companion is first used, before nextSequence can pass it to
         * RoomSQLiteQuery.acquire.
         */
        init {
            initStrings(false)
        }

        // Reads the last sequence value, then stores the entry with the next one.
        @Transaction
        @JvmStatic
        suspend fun nextSequence(dao: RequestEntryDao, model: RequestEntry) {
            val impl = dao as RequestEntryDao
            // The second argument of 0 means the query binds no parameters.
            val query = RoomSQLiteQuery.acquire(sequenceQuery, 0)
            val signal = createCancellationSignal()
            val count = CoroutinesRoom.execute(impl.__db, false, signal, StringDecoder(impl, query)) as Number
            // For example, a result of 7 gives the entry sequenceNumber 8, and a result of 0 gives
            // 1.
            model.sequenceNumber = count.toLong() + 1L
            // The insert runs with inTransaction true, and only after sequenceNumber is set, so
            // the stored row carries the new number.
            CoroutinesRoom.execute(impl.__db, true, InsertEntryCallable(impl, model))
        }
    }
}
