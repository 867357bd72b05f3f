/*
 * A value-style ExperienceState carrying the two flags markComplete and destroyed, with equality,
 * hashing and text all built from both fields.
 */
package app.transition2;

public final class EndExperience extends ExperienceState {
   public final boolean markComplete;
   public final boolean destroyed;

   public EndExperience(boolean markComplete, boolean destroyed) {
      this.markComplete = markComplete;
      this.destroyed = destroyed;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EndExperience)) {
         return false;
      } else {
         EndExperience that = (EndExperience)other;
         // Two instances are equal only when both flags match, checking markComplete first.
         if (this.markComplete != that.markComplete) {
            return false;
         } else {
            return this.destroyed == that.destroyed;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each flag maps to 0 or 1, and the ternaries leave those values unchanged, so the hash is
      // 31 times markComplete plus destroyed. Example: true and true give 32, true and false give
      // 31, false and true give 1, and false and false give 0.
      int markCompleteHash = this.markComplete ? 1 : 0;
      int result = (markCompleteHash != 0 ? 1 : markCompleteHash) * 31;
      int destroyedHash = this.destroyed ? 1 : 0;
      return result + (destroyedHash == 0 ? destroyedHash : 1);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("EndExperience(markComplete=");
      builder.append(this.markComplete);
      builder.append(", destroyed=");
      builder.append(this.destroyed);
      builder.append(")");
      return builder.toString();
   }
}
