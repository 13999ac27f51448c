/*
 * Runs a prepared query and collects the text in the first column of every row into a list, in
 * cursor order. The cursor is closed and the statement released afterwards.
 */
package achievements.query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import achievements.data.AchievementDao_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class StringListQuery implements Callable {
    public final AchievementDao_Impl __db;
    public final RoomSQLiteQuery _statement;

    public StringListQuery(AchievementDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.__db = dao;
        this._statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List call() {
        Cursor query = DBUtil.query(this.__db.__db, this._statement, false, null);
        try {
            // Sized to the row count; an empty result returns an empty list rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Only column 0 is read, so any further columns in the query are ignored.
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            this._statement.release();
        }
    }
}
