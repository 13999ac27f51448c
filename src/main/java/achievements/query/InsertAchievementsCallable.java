package achievements.query;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.concurrent.Callable;

import kotlin.Unit;

import achievements.data.AchievementDatabase2;

public class InsertAchievementsCallable implements Callable {
    public final AchievementDatabase2 __db;
    public final AchievementEntry[] entries;

    public InsertAchievementsCallable(AchievementDatabase2 achievementDatabase2, AchievementEntry[] achievementEntryArr) {
        this.__db = achievementDatabase2;
        this.entries = achievementEntryArr;
    }

    @Override
    public Unit call() {
        this.__db.db.beginTransaction();
        try {
            this.__db.entryDao.insert(this.entries);
            this.__db.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.__db.db.endTransaction();
        }
    }
}
