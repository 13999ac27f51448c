/*
 * Deletes the slot rows matching a key and a value in one transaction, using the delete statement
 * that SlotDaoImpl shares.
 */
package app.zenvadex;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.zenvadex.state.SlotDaoImpl;

public class RemoveSlotCallable implements Callable {
   public final SlotDaoImpl slotDatabase;
   public final String key;
   public final String value;

   public RemoveSlotCallable(SlotDaoImpl slotDatabase, String key, String value) {
      this.slotDatabase = slotDatabase;
      this.key = key;
      this.value = value;
   }

   @Override
   public Unit call() {
      // The shared statement is borrowed here and handed back in the finally block, even when the
      // delete throws.
      SupportSQLiteStatement statement = slotDatabase.deleteSlotStatement.acquire();
      statement.bindString(1, this.key);
      statement.bindString(2, this.value);
      slotDatabase.db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         slotDatabase.db.setTransactionSuccessful();
         // The finally block still runs after this return, so the transaction ends committed.
         return Unit.INSTANCE;
      } finally {
         slotDatabase.db.endTransaction();
         slotDatabase.deleteSlotStatement.release(statement);
      }
   }
}
