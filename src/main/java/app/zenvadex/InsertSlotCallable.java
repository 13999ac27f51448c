package app.zenvadex;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.zenvadex.state.SlotDatabase;

public class InsertSlotCallable implements Callable {
   public final SlotDatabase slotDatabase;
   public final Slot slot;

   public InsertSlotCallable(SlotDatabase slotDatabase, Slot slot) {
      this.slotDatabase = slotDatabase;
      this.slot = slot;
   }

   @Override
   public Unit call() {
      slotDatabase.roomDatabase.beginTransaction();

      try {
         slotDatabase.slotInsertionAdapter.insert(this.slot);
         slotDatabase.roomDatabase.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         slotDatabase.roomDatabase.endTransaction();
      }
   }
}
