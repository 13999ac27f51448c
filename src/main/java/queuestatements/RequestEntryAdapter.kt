/*
 * Room delete-or-update adapter for RequestEntry whose statement receives the entity's a field as
 * its only bound value.
 */
package queuestatements

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.queue.RequestEntryDao
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import queuetasks.QueueStringDecoder

class RequestEntryAdapter(@JvmField val dao: RequestEntryDao, database: RoomDatabase) : EntityDeletionOrUpdateAdapter<RequestEntry>(database) {
    override fun createQuery(): String = QueueStringDecoder.decode("")

    override fun bind(statement: SupportSQLiteStatement, entity: RequestEntry) {
        // Only placeholder 1 is bound, so no other field of the entity reaches the statement.
        statement.bindLong(1, entity.a)
    }
}
