/*
 * An ExperienceState that names the next step by a flat step index and a step container index. The
 * two are compared, hashed and printed as an ordered pair.
 */
package app.transition2;


public final class StartStep extends ExperienceState {
   public final int nextFlatStepIndex;
   public final int nextStepContainerIndex;

   public StartStep(int nextFlatStepIndex, int nextStepContainerIndex) {
      this.nextFlatStepIndex = nextFlatStepIndex;
      this.nextStepContainerIndex = nextStepContainerIndex;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StartStep)) {
         return false;
      } else {
         StartStep that = (StartStep)other;
         if (this.nextFlatStepIndex != that.nextFlatStepIndex) {
            return false;
         } else {
            return this.nextStepContainerIndex == that.nextStepContainerIndex;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the value itself, so indexes 2 and 1 hash to 2*31+1 = 63.
      // Swapping them gives 1*31+2 = 33, so the order of the fields matters.
      return Integer.hashCode(this.nextFlatStepIndex) * 31 + Integer.hashCode(this.nextStepContainerIndex);
   }

   @Override
   public final String toString() {
      return "StartStep(nextFlatStepIndex=" + this.nextFlatStepIndex + ", nextStepContainerIndex=" + this.nextStepContainerIndex + ")";
   }
}
