package app.zenvadex;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.zenvadex.state.SlotDatabase;

public class UpdateSlotTextCallable implements Callable {
   public final SlotDatabase slotDatabase;
   public final String key;
   public final String value;

   public UpdateSlotTextCallable(SlotDatabase slotDatabase, String key, String value) {
      this.slotDatabase = slotDatabase;
      this.key = key;
      this.value = value;
   }

   @Override
   public Unit call() {
      SupportSQLiteStatement statement = slotDatabase.updateSlotTextStatement.acquire();
      statement.bindString(1, this.key);
      statement.bindString(2, this.value);
      slotDatabase.roomDatabase.beginTransaction();

      Unit result;
      try {
         statement.executeUpdateDelete();
         slotDatabase.roomDatabase.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         slotDatabase.roomDatabase.endTransaction();
         slotDatabase.updateSlotTextStatement.release(statement);
      }

      return result;
   }
}
