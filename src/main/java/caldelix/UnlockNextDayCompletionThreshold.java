/*
 * An AccountApi whose getValue always returns the float 0.75 boxed as an Object. Any two instances
 * are equal and share one fixed hash code.
 */
package caldelix;

import app.util.optional.AccountApi;

public final class UnlockNextDayCompletionThreshold implements AccountApi {
   public static final UnlockNextDayCompletionThreshold INSTANCE = new UnlockNextDayCompletionThreshold();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality depends only on the type, since the class has no fields.
         return !(other instanceof UnlockNextDayCompletionThreshold) ? false : true;
      }
   }

   @Override
   public final Object getValue() {
      return 0.75F;
   }

   @Override
   public final int hashCode() {
      return 1339486432;
   }

   @Override
   public final String toString() {
      return "UnlockNextDayCompletionThresholdInjectablePrimitive";
   }
}
