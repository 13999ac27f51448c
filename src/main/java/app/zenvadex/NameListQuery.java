/*
 * Runs a Room query on the slot DAO's database and collects the first column of every row as a
 * string, in cursor order.
 */
package app.zenvadex;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.zenvadex.state.SlotDaoImpl;

public class NameListQuery implements Callable<List<String>> {
    public final SlotDaoImpl database;
    public final RoomSQLiteQuery query;

    public NameListQuery(SlotDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public List<String> call() {
        Cursor query = DBUtil.query(this.database.db, this.query, false, null);
        try {
            // The list is sized from the row count up front; an empty result gives an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even when reading throws, and the
            // released query must not be run again through this instance.
            query.close();
            this.query.release();
        }
    }
}
