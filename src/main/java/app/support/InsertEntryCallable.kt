/*
 * Inserts one request entry through the DAO's insert adapter inside a transaction, run as a
 * Callable.
 */
package app.support

import app.queue.RequestEntryDao
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import java.util.concurrent.Callable

class InsertEntryCallable(private val dao: RequestEntryDao, private val entry: RequestEntry) : Callable<Unit> {
    override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__insertAdapterOfRequestEntry.insert(entry)
            // Reached only when insert returns; if it throws, endTransaction rolls the insert
            // back.
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
