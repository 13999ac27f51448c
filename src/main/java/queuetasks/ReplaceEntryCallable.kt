/*
 * Binds three strings to the DAO's clear statement and runs it as one update or delete inside a
 * transaction.
 */
package queuetasks

import app.queue.RequestEntryDao
import java.util.concurrent.Callable

class ReplaceEntryCallable(
    private val dao: RequestEntryDao,
    private val first: String,
    private val second: String,
    private val third: String,
) : Callable<Unit> {
    override fun call() {
        val statement = dao.clearStatement.acquire()
        statement.bindString(1, first)
        statement.bindString(2, second)
        statement.bindString(3, third)
        // The transaction is marked successful only if the statement did not throw, so a failure
        // rolls it back; the statement is released in every case.
        dao.__db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
            dao.clearStatement.release(statement)
        }
    }
}
