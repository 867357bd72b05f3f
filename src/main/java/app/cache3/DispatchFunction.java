/*
 * Routes a one-argument callback to one of two static DataStoreCache handlers for a fixed owner,
 * with mode choosing the handler that invoke() calls.
 */
package app.cache3;

import app.coroutine2.CorruptionException;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
   // Selects which owner callback invoke() runs.
   public final int mode;
   public final DataStoreCache owner;

   public DispatchFunction(DataStoreCache owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   public final Object invoke(Object value) {
      switch (this.mode) {
         case 0:
            // Mode 0 casts the argument, so anything but a CorruptionException throws
            // ClassCastException. Any other mode hands the value through uncast.
            return DataStoreCache.handleCorruption(this.owner, (CorruptionException)value);
         default:
            return DataStoreCache.toOptional(this.owner, value);
      }
   }
}
