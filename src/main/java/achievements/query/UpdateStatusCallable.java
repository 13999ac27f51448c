/*
 * Binds a profile guid, a state and a name into the DAO's updateStatusStatement and runs it inside
 * one transaction, returning Unit. The shared statement is acquired first and released after the
 * transaction ends.
 */
package achievements.query;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import achievements.data.AchievementDao_Impl;

public class UpdateStatusCallable implements Callable {
    public final AchievementDao_Impl __db;
    public final String profileGuid;
    public final int state;
    public final String name;

    public UpdateStatusCallable(AchievementDao_Impl dao, String profileGuid, int state, String name) {
        this.__db = dao;
        this.profileGuid = profileGuid;
        this.state = state;
        this.name = name;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement acquire = this.__db.updateStatusStatement.acquire();
        // Placeholders are filled in order: profile guid at 1, the state int as a long at 2, the
        // name at 3.
        acquire.bindString(1, this.profileGuid);
        acquire.bindLong(2, this.state);
        acquire.bindString(3, this.name);
        this.__db.__db.beginTransaction();
        try {
            // The changed-row count is not returned, so a call that matches no rows still finishes
            // normally.
            acquire.executeUpdateDelete();
            this.__db.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.__db.__db.endTransaction();
            // Released in finally, after endTransaction, so the shared statement is returned
            // whether or not the update succeeded.
            this.__db.updateStatusStatement.release(acquire);
        }
    }
}
