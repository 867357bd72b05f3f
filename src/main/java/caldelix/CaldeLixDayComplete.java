/*
 * An event carrying a day index. Two instances are equal when their indexes match, and toString
 * wraps the index with a labelled prefix and a closing parenthesis.
 */
package caldelix;

import helpers.Helpers;

public final class CaldeLixDayComplete extends CaldeLixEvent {
   public final int dayIndex;

   public CaldeLixDayComplete(int dayIndex) {
      this.dayIndex = dayIndex;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CaldeLixDayComplete)) {
         return false;
      } else {
         CaldeLixDayComplete that = (CaldeLixDayComplete)other;
         return this.dayIndex == that.dayIndex;
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the value itself, so day index 3 hashes to 3.
      return Integer.hashCode(this.dayIndex);
   }

   @Override
   public final String toString() {
      return Helpers.INSTANCE.appendAsString(this.dayIndex, "CaldeLixDayComplete(dayIndex=", ")");
   }
}
