/*
 * Runs one update-or-delete statement on ZenvaDexDatabase inside a transaction, binding a slot
 * name, a group and an index as its three parameters, and returns Unit for Kotlin callers.
 */
package app.zenvadex;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import zenvadex.ZenvaDexDatabase;

public class SlotUpdateTask implements Callable<Unit> {
    public final ZenvaDexDatabase database;
    public final String slotGroup;
    public final int slotIndex;
    public final String slotName;

    /**
     * The constructor takes the name before the group, and call binds them to parameters 1 and 2
     * in that order.
     */
    public SlotUpdateTask(ZenvaDexDatabase database, String slotName, String slotGroup, int slotIndex) {
        this.database = database;
        this.slotName = slotName;
        this.slotGroup = slotGroup;
        this.slotIndex = slotIndex;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        SupportSQLiteStatement statement = this.database.updateSlotStatement.acquire();
        statement.bindString(1, this.slotName);
        statement.bindString(2, this.slotGroup);
        statement.bindLong(3, this.slotIndex);
        // Binding happens before the transaction opens. setTransactionSuccessful is reached only
        // if executeUpdateDelete returns, so a throw ends the transaction without it and the
        // change is rolled back.
        this.database.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction always runs before the statement is handed back by release, even when
            // the update throws.
            this.database.db.endTransaction();
            this.database.updateSlotStatement.release(statement);
        }
    }
}
