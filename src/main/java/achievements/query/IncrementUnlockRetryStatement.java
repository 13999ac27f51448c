/*
 * Reusable Room statement that adds one to unlock_retry_count on achievement_table rows matching a
 * profile guid, a state and a name. Callers bind these three placeholders in that order before
 * executing.
 */
package achievements.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import achievements.data.AchievementDao_Impl;

public class IncrementUnlockRetryStatement extends SharedSQLiteStatement {
    public final AchievementDao_Impl __db;

    public IncrementUnlockRetryStatement(AchievementDao_Impl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = dao;
    }
    
    @Override
    public String createQuery() {
        // Only rows matching all three bound values change; when none match, the update affects
        // zero rows.
        return "\n    UPDATE achievement_table\n    SET unlock_retry_count = unlock_retry_count + 1\n    WHERE profile_guid = ?\n    AND state = ?\n    AND name = ?\n    ";
    }
}
