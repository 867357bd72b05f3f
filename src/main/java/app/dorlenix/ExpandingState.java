/*
 * Immutable pair of flags, inProgress and isExtended, compared and hashed by value, so two
 * instances holding the same flags are equal.
 */
package app.dorlenix;

public final class ExpandingState {
   public final boolean inProgress;
   public final boolean isExtended;

   public ExpandingState(boolean inProgress, boolean isExtended) {
      this.inProgress = inProgress;
      this.isExtended = isExtended;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity is checked first; null or any other type ends in false.
      if (this != other) {
         if (other instanceof ExpandingState) {
            ExpandingState that = (ExpandingState)other;
            if (inProgress == that.inProgress && isExtended == that.isExtended) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Example: inProgress false with isExtended true gives 1237 * 31 + 1231 = 39578.
      return Boolean.hashCode(inProgress) * 31 + Boolean.hashCode(isExtended);
   }

   @Override
   public final String toString() {
      return "ExpandingState(inProgress=" + inProgress + ", isExtended=" + isExtended + ")";
   }
}
