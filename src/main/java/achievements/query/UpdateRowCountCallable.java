/*
 * Binds a profile guid and a name into the DAO's updateRowCountStatement and runs it in a
 * transaction. It returns the number of rows the update changed. The shared statement is always
 * handed back after use.
 */
package achievements.query;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import achievements.data.AchievementDao_Impl;

public class UpdateRowCountCallable implements Callable {
    public final AchievementDao_Impl __db;
    public final String profileGuid;
    public final String name;

    public UpdateRowCountCallable(AchievementDao_Impl dao, String profileGuid, String name) {
        this.__db = dao;
        this.profileGuid = profileGuid;
        this.name = name;
    }

    @Override
    public Integer call() {
        SupportSQLiteStatement acquire = this.__db.updateRowCountStatement.acquire();
        // Placeholder 1 takes the profile guid and placeholder 2 the name; there is no state
        // parameter here.
        acquire.bindString(1, this.profileGuid);
        acquire.bindString(2, this.name);
        this.__db.__db.beginTransaction();
        try {
            // Holds the count of rows changed, e.g. 0 when nothing matched, and is returned only
            // after the transaction is marked successful.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.__db.endTransaction();
            // Releasing the statement in finally returns it for reuse even when the update throws.
            this.__db.updateRowCountStatement.release(acquire);
        }
    }
}
