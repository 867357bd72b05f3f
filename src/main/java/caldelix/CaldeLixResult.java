/*
 * A value object for intro progress that holds days completed, sessions completed and a double
 * percentage. Equality, hashing and text are all built from the three fields.
 */
package caldelix;

import app.image.HashUtils;

public final class CaldeLixResult {
   public final int introDaysCompleted;
   public final int introSessionsCompleted;
   public final double introPercentCompleted;

   public CaldeLixResult(int introDaysCompleted, int introSessionsCompleted, double introPercentCompleted) {
      this.introDaysCompleted = introDaysCompleted;
      this.introSessionsCompleted = introSessionsCompleted;
      this.introPercentCompleted = introPercentCompleted;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CaldeLixResult)) {
         return false;
      } else {
         CaldeLixResult that = (CaldeLixResult)other;
         // The fields are compared in order of days, then sessions, then percentage, and the first
         // mismatch returns false.
         if (this.introDaysCompleted != that.introDaysCompleted) {
            return false;
         } else if (this.introSessionsCompleted != that.introSessionsCompleted) {
            return false;
         } else {
            // Double.compare is used instead of ==, so NaN equals NaN while 0.0 and -0.0 differ.
            // This keeps equality consistent with Double.hashCode in hashCode.
            return Double.compare(this.introPercentCompleted, that.introPercentCompleted) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.introDaysCompleted) * 31;
      int combined = HashUtils.combine(this.introSessionsCompleted, result, 31);
      return Double.hashCode(this.introPercentCompleted) + combined;
   }

   @Override
   public final String toString() {
      // The text labels the object Result rather than CaldeLixResult, which matters to anything
      // that reads logged output.
      return new StringBuilder("Result(introDaysCompleted=").append(this.introDaysCompleted).append(", introSessionsCompleted=").append(this.introSessionsCompleted).append(", introPercentCompleted=")
            .append(this.introPercentCompleted).append(")").toString();
   }
}
