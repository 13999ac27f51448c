package achievements.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import achievements.data.AchievementDatabase2;

public class LazyQueryStatement extends SharedSQLiteStatement {
    public final AchievementDatabase2 __db;

    public LazyQueryStatement(AchievementDatabase2 achievementDatabase2, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = achievementDatabase2;
    }

    static {
        initQuery(false);
    }

    public static void initQuery(boolean z) {
        if (z) {
            initQuery(false);
        }
        queryText = Achievements.decryptString("");
    }

    public static String queryText;

    @Override
    public String createQuery() {
        return queryText;
    }
}
