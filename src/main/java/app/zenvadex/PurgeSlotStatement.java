/*
 * Supplies SlotDaoImpl with a Room shared statement; its SQL is decoded into the static sql field
 * when the class loads, and createQuery returns that text for Room to compile and reuse.
 */
package app.zenvadex;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.zenvadex.state.SlotDaoImpl;

public class PurgeSlotStatement extends SharedSQLiteStatement {
   public static String sql;
   public final SlotDaoImpl slotDatabase;

   static {
      initSql(false);
   }

   public PurgeSlotStatement(SlotDaoImpl slotDatabase, RoomDatabase database) {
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
