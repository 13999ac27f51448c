/*
 * Holds the Room database and the slot table's write helpers, each built once against this DAO and
 * database; callables such as RemoveSlotCallable borrow a statement from here and open their
 * transactions on db.
 */
package app.zenvadex.state;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.zenvadex.ClearSlotStatement;
import app.zenvadex.DeleteSlotStatement;
import app.zenvadex.PurgeSlotStatement;
import app.zenvadex.SlotInsertAdapter;
import app.zenvadex.UpdateSlotStatement;
import savestate.CountedName;

public final class SlotDaoImpl implements CountedName {
    public final RoomDatabase db;
    public final SlotInsertAdapter slotInsertionAdapter;
    /**
     * A SharedSQLiteStatement compiles its SQL once and reuses it between acquire and release, so
     * one instance here serves every call.
     */
    public final SharedSQLiteStatement updateSlotFieldsStatement;
    public final SharedSQLiteStatement updateSlotLevelStatement;
    public final SharedSQLiteStatement updateSlotTextStatement;
    public final SharedSQLiteStatement deleteSlotStatement;

    public SlotDaoImpl(RoomDatabase db) {
        this.db = db;
        this.slotInsertionAdapter = new SlotInsertAdapter(this, db);
        this.updateSlotFieldsStatement = new UpdateSlotStatement(this, db);
        this.updateSlotLevelStatement = new PurgeSlotStatement(this, db);
        this.updateSlotTextStatement = new ClearSlotStatement(this, db);
        this.deleteSlotStatement = new DeleteSlotStatement(this, db);
    }
}
