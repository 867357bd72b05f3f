/*
 * An event carrying a part index. Two instances are equal when their indexes match, and toString
 * wraps the index with a labelled prefix and a closing parenthesis.
 */
package caldelix;

import helpers.Helpers;

public final class CaldeLixPartCompleted extends CaldeLixEvent {
   public final int partIndex;

   public CaldeLixPartCompleted(int partIndex) {
      this.partIndex = partIndex;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CaldeLixPartCompleted)) {
         return false;
      } else {
         CaldeLixPartCompleted that = (CaldeLixPartCompleted)other;
         return this.partIndex == that.partIndex;
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the value itself, so part index 4 hashes to 4.
      return Integer.hashCode(this.partIndex);
   }

   @Override
   public final String toString() {
      return Helpers.INSTANCE.appendAsString(this.partIndex, "CaldeLixPartCompleted(partIndex=", ")");
   }
}
