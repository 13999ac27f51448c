/*
 * Runs a prepared Room query and maps every row to a Slot. Column positions are looked up by name
 * once before the row loop, with names taken from static fields decoded when the class loads. The
 * cursor is closed and the query released whether mapping succeeds or throws.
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

public class SlotLoader implements Callable<List<Slot>> {
   public static String slotKeyColumn;
   public static String profileColumn;
   public static String labelColumn;
   public static String valueColumn;
   public static String extraColumn;
   public static String createdColumn;
   public static String noteColumn;
   public final SlotDaoImpl slotDatabase;
   public final RoomSQLiteQuery query;

   static {
      initColumns(false);
   }

   public SlotLoader(SlotDaoImpl slotDatabase, RoomSQLiteQuery query) {
      this.slotDatabase = slotDatabase;
      this.query = query;
   }

   public static void initColumns(boolean reinit) {
      if (reinit) {
         initColumns(false);
      }

      slotKeyColumn = UpdateSlotFieldsCallable.decode("");
      profileColumn = UpdateSlotFieldsCallable.decode("");
      labelColumn = UpdateSlotFieldsCallable.decode("");
      valueColumn = UpdateSlotFieldsCallable.decode("");
      extraColumn = UpdateSlotFieldsCallable.decode("");
      createdColumn = UpdateSlotFieldsCallable.decode("");
      noteColumn = UpdateSlotFieldsCallable.decode("");
   }

   @Override
   public List<Slot> call() {
      // false tells DBUtil not to copy the cursor into memory first, and null means no
      // cancellation signal.
      Cursor cursor = DBUtil.query(slotDatabase.db, this.query, false, null);

      ArrayList<Slot> slots;
      try {
         // If any of the seven columns is missing, getColumnIndexOrThrow throws and the finally
         // block still frees the cursor and query.
         int slotKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, slotKeyColumn);
         int profileIndex = CursorUtil.getColumnIndexOrThrow(cursor, profileColumn);
         int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, noteColumn);
         int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, labelColumn);
         int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, extraColumn);
         int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, valueColumn);
         int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, createdColumn);
         // Sized to the row count, so the list never grows inside the loop; no rows give an empty
         // list, not null.
         slots = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            // Key and profile are read with no null check; note, extra, value and created turn SQL
            // NULL into Java null.
            String slotKey = cursor.getString(slotKeyIndex);
            String profile = cursor.getString(profileIndex);
            String note;
            if (cursor.isNull(noteIndex)) {
               note = null;
            } else {
               note = cursor.getString(noteIndex);
            }

            int label = cursor.getInt(labelIndex);
            String extra;
            if (cursor.isNull(extraIndex)) {
               extra = null;
            } else {
               extra = cursor.getString(extraIndex);
            }

            String value;
            if (cursor.isNull(valueIndex)) {
               value = null;
            } else {
               value = cursor.getString(valueIndex);
            }

            String created;
            if (cursor.isNull(createdIndex)) {
               created = null;
            } else {
               created = cursor.getString(createdIndex);
            }

            // Slot takes note third and label fourth, unlike the lookup order above, so a change
            // to Slot's parameters must be matched here.
            slots.add(new Slot(slotKey, profile, note, label, extra, value, created));
         }
      } finally {
         cursor.close();
         // After release the query belongs to Room's pool, so it must not be used again once call
         // returns.
         this.query.release();
      }

      return slots;
   }
}
