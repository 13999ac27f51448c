/*
 * Applies one update through SlotDaoImpl's shared level statement, binding key, value and an int
 * level, inside a transaction that commits only when executeUpdateDelete returns normally.
 */
package app.zenvadex;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.zenvadex.state.SlotDaoImpl;

public class UpdateSlotLevelCallable implements Callable {
   public final SlotDaoImpl slotDatabase;
   public final String key;
   public final String value;
   public final int level;

   public UpdateSlotLevelCallable(SlotDaoImpl slotDatabase, String key, String value, int level) {
      this.slotDatabase = slotDatabase;
      this.key = key;
      this.value = value;
      this.level = level;
   }

   @Override
   public Unit call() {
      SupportSQLiteStatement statement = slotDatabase.updateSlotLevelStatement.acquire();
      statement.bindString(1, this.key);
      statement.bindString(2, this.value);
      // The int is widened to long because SupportSQLiteStatement binds integers only through
      // bindLong.
      statement.bindLong(3, this.level);
      slotDatabase.db.beginTransaction();

      Unit result;
      try {
         statement.executeUpdateDelete();
         slotDatabase.db.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         // endTransaction precedes release, and both run even if the update throws.
         slotDatabase.db.endTransaction();
         slotDatabase.updateSlotLevelStatement.release(statement);
      }

      return result;
   }
}
