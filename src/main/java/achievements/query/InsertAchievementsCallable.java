/*
 * Inserts a batch of achievement entries through the DAO's entryDao inside one database
 * transaction, returning Unit once the work has been committed.
 */
package achievements.query;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.concurrent.Callable;

import kotlin.Unit;

import achievements.data.AchievementDao_Impl;

public class InsertAchievementsCallable implements Callable {
    public final AchievementDao_Impl __db;
    public final AchievementEntry[] entries;

    public InsertAchievementsCallable(AchievementDao_Impl dao, AchievementEntry[] achievementEntryArr) {
        this.__db = dao;
        this.entries = achievementEntryArr;
    }

    @Override
    public Unit call() {
        // Grouping the inserts in one transaction means a failure partway through leaves none of
        // them committed.
        this.__db.__db.beginTransaction();
        try {
            this.__db.entryDao.insert(this.entries);
            // Marked successful only after the insert returns; if the insert throws,
            // endTransaction rolls the batch back.
            this.__db.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.__db.__db.endTransaction();
        }
    }
}
