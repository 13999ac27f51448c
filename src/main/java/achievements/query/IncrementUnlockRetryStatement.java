package achievements.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import achievements.data.AchievementDatabase2;

public class IncrementUnlockRetryStatement extends SharedSQLiteStatement {
    public final AchievementDatabase2 __db;

    public IncrementUnlockRetryStatement(AchievementDatabase2 achievementDatabase2, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = achievementDatabase2;
    }
    
    @Override
    public String createQuery() {
        return "\n    UPDATE achievement_table\n    SET unlock_retry_count = unlock_retry_count + 1\n    WHERE profile_guid = ?\n    AND state = ?\n    AND name = ?\n    ";
    }
}
