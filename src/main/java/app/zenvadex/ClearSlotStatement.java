package app.zenvadex;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.zenvadex.state.SlotDatabase;

public class ClearSlotStatement extends SharedSQLiteStatement {
   public static String sql;
   public final SlotDatabase slotDatabase;

   static {
      initSql(false);
   }

   public ClearSlotStatement(SlotDatabase slotDatabase, RoomDatabase database) {
      super(database);
      this.slotDatabase = slotDatabase;
   }

   public static void initSql(boolean reinit) {
      if (reinit) {
         initSql(false);
      }

      sql = UpdateSlotFieldsCallable.decode("");
   }

   @Override
   public String createQuery() {
      return sql;
   }
}
