/*
 * Runs a Room query on the slot DAO's database and returns the first column of the first row as a
 * String.
 */
package app.zenvadex;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.zenvadex.state.SlotDaoImpl;

public class SingleStringQuery implements Callable<String> {
    public final SlotDaoImpl database;
    public final RoomSQLiteQuery query;

    public SingleStringQuery(SlotDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public String call() {
        String string;
        Cursor query = DBUtil.query(this.database.db, this.query, false, null);
        try {
            // Null comes back in two cases, no rows at all or SQL NULL in column 0 of the first
            // row, and the caller cannot tell them apart.
            if (query.moveToFirst()) {
                if (query.isNull(0)) {
                    string = null;
                } else {
                    string = query.getString(0);
                }
            } else {
                string = null;
            }
            return string;
        } finally {
            // The cursor is closed and the query released whether reading succeeds or throws, so
            // this instance should not be called again.
            query.close();
            this.query.release();
        }
    }
}
