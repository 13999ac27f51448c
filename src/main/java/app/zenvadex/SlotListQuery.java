/*
 * Runs a Room query on the slot DAO's database and maps every row to a Slot, keeping cursor order.
 * Column names come from the static fields set at class load. Their indices are resolved once and
 * then reused for each row. The cursor is closed and the query released on every exit.
 */
package app.zenvadex;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.zenvadex.state.SlotDaoImpl;

public class SlotListQuery implements Callable<List<Slot>> {
    public static String slotIdColumnUnused;
    public static String slotKeyColumnUnused;
    public static String slotValueColumnUnused;
    public static String slotTypeColumnUnused;
    public static String slotNameColumnUnused;
    public static String slotTagColumnUnused;
    public static String slotScopeColumnUnused;
    public final SlotDaoImpl database;
    public final RoomSQLiteQuery query;

    static {
        initColumns(false);
    }

    public SlotListQuery(SlotDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    /**
     * Assigns each column-name field from UpdateSlotFieldsCallable.decode; true makes the nested
     * call assign them first, so they end up assigned twice.
     */
    public static void initColumns(boolean always) {
        if(always) {
            initColumns(false);
        }

        slotIdColumnUnused = UpdateSlotFieldsCallable.decode("");
        slotKeyColumnUnused = UpdateSlotFieldsCallable.decode("");
        slotValueColumnUnused = UpdateSlotFieldsCallable.decode("");
        slotTypeColumnUnused = UpdateSlotFieldsCallable.decode("");
        slotNameColumnUnused = UpdateSlotFieldsCallable.decode("");
        slotTagColumnUnused = UpdateSlotFieldsCallable.decode("");
        slotScopeColumnUnused = UpdateSlotFieldsCallable.decode("");
    }

    @Override
    public List<Slot> call() {
        String string;
        String string2;
        String string3;
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor query = DBUtil.query(this.database.db, this.query, false, null);
        try {
            // A missing column throws IllegalArgumentException here, before any row is read. This
            // order fixes the Slot arguments for every row: tag, id, key, value, type, name,
            // scope.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, slotTagColumnUnused);
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, slotIdColumnUnused);
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, slotKeyColumnUnused);
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, slotValueColumnUnused);
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, slotTypeColumnUnused);
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, slotNameColumnUnused);
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, slotScopeColumnUnused);
            // The list is presized to the row count, so a query with no rows returns an empty
            // list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The tag and id columns are read without a null check; the other string columns
                // map SQL NULL to Java null.
                String string4 = query.getString(columnIndexOrThrow);
                String string5 = query.getString(columnIndexOrThrow2);
                if (query.isNull(columnIndexOrThrow3)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow3);
                }
                // The fourth Slot argument is read as an int from the value column, with no null
                // check.
                int i = query.getInt(columnIndexOrThrow4);
                if (query.isNull(columnIndexOrThrow5)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow5);
                }
                if (query.isNull(columnIndexOrThrow6)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow6);
                }
                // The seventh argument, from the scope column, gets the same null check inline.
                arrayList.add(new Slot(string4, string5, string, i, string2, string3, query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)));
            }
            return arrayList;
        } finally {
            // release returns the RoomSQLiteQuery to Room's pool, so this instance must not run
            // call again.
            query.close();
            this.query.release();
        }
    }
}
