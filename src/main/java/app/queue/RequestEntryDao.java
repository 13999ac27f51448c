/*
 * Room-backed DAO for queued request entries. The constructor wires an insertion adapter and a
 * clear statement to the given database. insertEntry does its work inside a Room transaction by
 * calling SequenceTransactions.nextSequence. insertEntry is a Kotlin suspend function called from
 * Java, so it takes a Continuation and returns whatever withTransaction returns, which may be the
 * coroutine suspension marker rather than a finished result.
 */
package app.queue;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabase;
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import queuestatements.ClearStatement;
import queuestatements.InsertAdapter;
import queuestatements.RequestEntryAdapter;

public final class RequestEntryDao implements RequestDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertAdapterOfRequestEntry;
    public final SharedSQLiteStatement clearStatement;

    public RequestEntryDao(RequestDatabase __db) {
        this.__db = __db;
        // InsertAdapter and ClearStatement each receive this DAO and the database, and the results
        // are kept in public fields.
        this.__insertAdapterOfRequestEntry = new InsertAdapter(this, __db);
        new RequestEntryAdapter(this, __db);
        this.clearStatement = new ClearStatement(this, __db);
    }

    @Override // requestqueue.RequestDao
    public final Object insertEntry(final RequestEntry requestEntry, Continuation continuation) {
        // The block gets the transaction's own continuation as obj and passes it on, so
        // nextSequence runs inside the transaction and may suspend there.
        return RoomDatabaseKt.withTransaction(this.__db, new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                return SequenceTransactions.nextSequence(RequestEntryDao.this, requestEntry, (Continuation) obj);
            }
        }, continuation);
    }

}
