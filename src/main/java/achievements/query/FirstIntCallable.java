/*
 * Returns the first column of the first result row as an Integer, defaulting to 0 for an empty
 * result.
 */
package achievements.query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import achievements.data.AchievementDao_Impl;

import java.util.concurrent.Callable;

public class FirstIntCallable implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final AchievementDao_Impl database;

    public FirstIntCallable(AchievementDao_Impl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Integer call() {
        // Runs the query uncopied and without cancellation; the finally below closes the cursor on
        // every exit.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // moveToFirst is false on an empty cursor, which yields 0 instead of reading column 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released here rather than in call, so it stays held until this object is
     * collected.
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
