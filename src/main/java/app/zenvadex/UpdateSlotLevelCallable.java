package app.zenvadex;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.zenvadex.state.SlotDatabase;

public class UpdateSlotLevelCallable implements Callable {
   public final SlotDatabase slotDatabase;
   public final String key;
   public final String value;
   public final int level;

   public UpdateSlotLevelCallable(SlotDatabase slotDatabase, String key, String value, int level) {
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
      statement.bindLong(3, this.level);
      slotDatabase.roomDatabase.beginTransaction();

      Unit result;
      try {
         statement.executeUpdateDelete();
         slotDatabase.roomDatabase.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         slotDatabase.roomDatabase.endTransaction();
         slotDatabase.updateSlotLevelStatement.release(statement);
      }

      return result;
   }
}
