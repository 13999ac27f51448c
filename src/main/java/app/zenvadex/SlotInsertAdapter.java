/*
 * Room insertion adapter for Slot rows. createQuery supplies the insert SQL set at class load, and
 * bind maps a Slot's fields onto the statement's seven positional parameters.
 */
package app.zenvadex;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import app.zenvadex.state.SlotDaoImpl;

public class SlotInsertAdapter extends EntityInsertionAdapter {
    public static String insertSql;
    public final SlotDaoImpl database;

    static {
        initSql(false);
    }

    public SlotInsertAdapter(SlotDaoImpl database, RoomDatabase delegate) {
        super(delegate);
        this.database = database;
    }

    /**
     * Sets insertSql from UpdateSlotFieldsCallable.decode. The static initializer runs it, so
     * createQuery already has SQL by the time an adapter exists.
     */
    public static void initSql(boolean always) {
        if(always) {
            initSql(false);
        }

        // slot insert
        insertSql = UpdateSlotFieldsCallable.decode("");
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, Object value) {
        // The cast means bind must only receive Slot objects; anything else throws
        // ClassCastException.
        bindSlot(statement, (Slot) value);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return insertSql;
    }

    public void bindSlot(SupportSQLiteStatement statement, Slot slot) {
        // profileGuid and slotId are bound without a null check, so both must be non-null; the
        // Android SQLite bindString rejects null with IllegalArgumentException.
        statement.bindString(1, slot.profileGuid);
        statement.bindString(2, slot.slotId);
        // Each nullable text field is bound as SQL NULL when absent, not as an empty string.
        if (slot.content == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, slot.content);
        }
        // state is an int, widened to long for bindLong.
        statement.bindLong(4, slot.state);
        if (slot.snapshotId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, slot.snapshotId);
        }
        if (slot.requestUuid == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, slot.requestUuid);
        }
        if (slot.timestamp == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, slot.timestamp);
        }
    }
}
