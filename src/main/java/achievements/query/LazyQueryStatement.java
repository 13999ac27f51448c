/*
 * Room shared statement whose SQL text is a static string assigned once from
 * AchievementFlowLambda.decryptString when the class loads. createQuery returns that text.
 */
package achievements.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import achievements.data.AchievementDao_Impl;

public class LazyQueryStatement extends SharedSQLiteStatement {
    public final AchievementDao_Impl __db;

    public LazyQueryStatement(AchievementDao_Impl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = dao;
    }

    static {
        initQuery(false);
    }

    /**
     * Sets queryText; passing true runs the same assignment twice, giving the same result.
     */
    public static void initQuery(boolean z) {
        if (z) {
            initQuery(false);
        }
        queryText = AchievementFlowLambda.decryptString("");
    }

    public static String queryText;

    @Override
    public String createQuery() {
        // Returns the static text, so every instance compiles the same SQL.
        return queryText;
    }
}
