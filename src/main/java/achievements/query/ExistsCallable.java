/*
 * Runs a prepared query and reads the int in the first column of its first row to answer a yes or
 * no question. An empty result and a zero value both give false, and any other value gives true.
 * The cursor is closed and the statement released afterwards.
 */
package achievements.query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import achievements.data.AchievementDao_Impl;

public class ExistsCallable implements Callable {
    public final AchievementDao_Impl __db;
    public final RoomSQLiteQuery _statement;

    public ExistsCallable(AchievementDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.__db = dao;
        this._statement = roomSQLiteQuery;
    }

    @Override
    public Boolean call() {
        Cursor query = DBUtil.query(this.__db.__db, this._statement, false, null);
        try {
            // A query that returns no rows counts as false.
            if (!query.moveToFirst()) {
                return Boolean.FALSE;
            }
            Integer valueOf = Integer.valueOf(query.getInt(0));
            boolean z = false;
            // Zero gives false, while any other value, such as 1 or 7, gives true; valueOf comes
            // from boxing a primitive int, so it is never null and z always becomes true past this
            // point.
            if (valueOf != null && valueOf.intValue() == 0) {
                return false;
            }
            if (valueOf != null) {
                z = true;
            }
            return Boolean.valueOf(z);
        } finally {
            query.close();
            this._statement.release();
        }
    }
}
