/*
 * Exposes the constant 5 through AccountApi. Every instance equals every other, so all instances
 * share one hash and one fixed description string.
 */
package app.chart2;

import app.util.optional.AccountApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChartTeachersCountPrimitive implements AccountApi {
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof ChartTeachersCountPrimitive;
      }
   }

   public int hashCode() {
      // The hash is Integer.hashCode(5), which is 5. It matches the value getValue returns.
      return Integer.hashCode(5);
   }

   @NotNull
   public String toString() {
      return "ChartTeachersCountInjectablePrimitive(value=5)";
   }

   @NotNull
   public Object getValue() {
      return 5;
   }
}
