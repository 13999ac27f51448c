/*
 * Runs the statement held in SlotDaoImpl's updateSlotFieldsStatement inside a transaction, binding
 * key, value and extra. The class also holds decode, which the zenvadex statement and loader
 * classes call at class load for their SQL and column names.
 */
package app.zenvadex;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.zenvadex.state.SlotDaoImpl;

public class UpdateSlotFieldsCallable implements Callable {
   /**
    * Built by the first decode call and reused afterwards; its 32767 entries bound the input
    * length decode can handle.
    */
   public static char[] xorTable;
   public final SlotDaoImpl slotDatabase;
   public final String key;
   public final String value;
   public final String extra;

   public UpdateSlotFieldsCallable(SlotDaoImpl slotDatabase, String key, String value, String extra) {
      this.slotDatabase = slotDatabase;
      this.key = key;
      this.value = value;
      this.extra = extra;
   }

   // XORs each char with a lazily generated key table.
   public static String decode(String encoded) {
      int index = 0;
      if (xorTable == null) {
         xorTable = new char[32767];
         int seed = 3;

         for(int position = 0; position < 32767; ++position) {
            seed = (seed + (seed ^ position) + 14) % 63;
            xorTable[position] = (char)seed;
         }
      }

      char[] decoded = new char[encoded.length()];
      char[] source = encoded.toCharArray();

      for(; index < encoded.length(); ++index) {
         // += into the freshly zero-filled array acts as plain assignment.
         decoded[index] += (char)(source[index] ^ xorTable[index]);
      }

      return new String(decoded);
   }

   @Override
   public Unit call() {
      // Acquired before the transaction and released in finally after endTransaction, so it
      // returns to the shared pool even when the update throws.
      SupportSQLiteStatement statement = slotDatabase.updateSlotFieldsStatement.acquire();
      statement.bindString(1, this.key);
      statement.bindString(2, this.value);
      statement.bindString(3, this.extra);
      slotDatabase.db.beginTransaction();

      Unit result;
      try {
         statement.executeUpdateDelete();
         slotDatabase.db.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         slotDatabase.db.endTransaction();
         slotDatabase.updateSlotFieldsStatement.release(statement);
      }

      return result;
   }
}
