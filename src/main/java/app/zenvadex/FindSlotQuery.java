/*
 * Runs a Room query on the slot DAO's database and maps the first row, if there is one, to a Slot.
 * The static column-name fields are set once at class load by initColumns, and call looks them up
 * on the cursor before reading any row. call returns null when the query yields no rows. It closes
 * the cursor and releases the query on every exit.
 */
package app.zenvadex;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.concurrent.Callable;

import app.zenvadex.state.SlotDaoImpl;

public class FindSlotQuery implements Callable<Slot> {
    public static String slotIdColumn;
    public static String slotKeyColumn;
    public static String slotValueColumn;
    public static String slotTypeColumn;
    public static String slotNameColumn;
    public static String slotTagColumn;
    public static String slotScopeColumn;
    public final SlotDaoImpl database;
    public final RoomSQLiteQuery query;

    static {
        initColumns(false);
    }

    public FindSlotQuery(SlotDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    /**
     * Assigns each column-name field from UpdateSlotFieldsCallable.decode; passing true makes the
     * nested call assign them first, so they are set twice.
     */
    public static void initColumns(boolean always) {
        if(always) {
            initColumns(false);
        }

        slotIdColumn = UpdateSlotFieldsCallable.decode("");
        slotKeyColumn = UpdateSlotFieldsCallable.decode("");
        slotValueColumn = UpdateSlotFieldsCallable.decode("");
        slotTypeColumn = UpdateSlotFieldsCallable.decode("");
        slotNameColumn = UpdateSlotFieldsCallable.decode("");
        slotTagColumn = UpdateSlotFieldsCallable.decode("");
        slotScopeColumn = UpdateSlotFieldsCallable.decode("");
    }

    @Override // java.util.concurrent.Callable
    public Slot call() {
        String string3;
        String string4;
        String string5;
        String string6;
        Slot slot = null;
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor query = DBUtil.query(this.database.db, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for a column missing from the
            // result, before any row is read. This order decides which column feeds each Slot
            // argument, in turn: scope, name, key, type, id, value, tag.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, slotScopeColumn);
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, slotNameColumn);
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, slotKeyColumn);
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, slotTypeColumn);
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, slotIdColumn);
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, slotValueColumn);
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, slotTagColumn);
            // Only the first row is used, and any further rows are ignored.
            if (query.moveToFirst()) {
                // The first two columns are read without a null check; the remaining string
                // columns turn SQL NULL into Java null.
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                if (query.isNull(columnIndexOrThrow3)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow3);
                }
                // The fourth Slot argument is read as an int from the type column, with no null
                // check.
                int i = query.getInt(columnIndexOrThrow4);
                if (query.isNull(columnIndexOrThrow5)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow5);
                }
                if (query.isNull(columnIndexOrThrow6)) {
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndexOrThrow6);
                }
                if (query.isNull(columnIndexOrThrow7)) {
                    string6 = null;
                } else {
                    string6 = query.getString(columnIndexOrThrow7);
                }
                slot = new Slot(string, string2, string3, i, string4, string5, string6);
            }
            return slot;
        } finally {
            // release hands the RoomSQLiteQuery back to Room's pool, so this instance must not run
            // call a second time.
            query.close();
            this.query.release();
        }
    }
}
