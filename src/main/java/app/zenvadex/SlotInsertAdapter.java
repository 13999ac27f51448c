package app.zenvadex;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.nfgsdk.internal.cloudsave.db.Slot;

import zenvadex.ZenvaDexDatabase;

public class SlotInsertAdapter extends EntityInsertionAdapter {
    public static String insertSql;
    public final ZenvaDexDatabase database;

    static {
        initSql(false);
    }

    public SlotInsertAdapter(ZenvaDexDatabase database, RoomDatabase delegate) {
        super(delegate);
        this.database = database;
    }

    public static void initSql(boolean always) {
        if(always) {
            initSql(false);
        }

        // slot insert
        insertSql = UpdateSlotFieldsCallable.decode("");
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, Object value) {
        bindSlot(statement, (Slot) value);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return insertSql;
    }

    public void bindSlot(SupportSQLiteStatement statement, Slot slot) {
        statement.bindString(1, slot.id);
        statement.bindString(2, slot.key);
        if (slot.value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, slot.value);
        }
        statement.bindLong(4, slot.type);
        if (slot.name == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, slot.name);
        }
        if (slot.tag == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, slot.tag);
        }
        if (slot.scope == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, slot.scope);
        }
    }
}
