/*
 * Inserts one Slot through SlotDaoImpl's insertion adapter inside a database transaction and
 * returns Unit.
 */
package app.zenvadex;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.zenvadex.state.SlotDaoImpl;

public class InsertSlotCallable implements Callable {
   public final SlotDaoImpl slotDatabase;
   public final Slot slot;

   public InsertSlotCallable(SlotDaoImpl slotDatabase, Slot slot) {
      this.slotDatabase = slotDatabase;
      this.slot = slot;
   }

   @Override
   public Unit call() {
      slotDatabase.db.beginTransaction();

      try {
         slotDatabase.slotInsertionAdapter.insert(this.slot);
         // The transaction commits only if insert returns; if it throws, success is never marked
         // and endTransaction in finally rolls it back.
         slotDatabase.db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         slotDatabase.db.endTransaction();
      }
   }
}
