/*
 * Immutable value for a run of text from start to end with a right-to-left flag, with equals,
 * hashCode and toString based on those three fields.
 */
package app.text.compat;

import app.image.HashUtils;


public final class BidiRun {
   public final int end;
   public final boolean isRtl;
   public final int start;

   public BidiRun(int start, int end, boolean isRtl) {
      this.start = start;
      this.end = end;
      this.isRtl = isRtl;
   }

   /**
    * Two runs are equal only when start, end and isRtl all match. A null or non-BidiRun argument
    * yields false.
    */
   public final boolean equals(Object other) {
      boolean same = true;
      boolean sameFallback = true;
      boolean notSame = false;
      boolean result;
      if(this == other) {
         result = same;
      } else {
         result = notSame;
         if(other instanceof BidiRun) {
            BidiRun run = (BidiRun)other;
            if(this.start == run.start) {
               int thisEnd = this.end;
               int otherEnd = run.end;
               result = notSame;
               // A differing end returns early, so isRtl is compared only once both bounds agree.
               if(thisEnd != otherEnd) {
                  return result;
               }

               if(this.isRtl == run.isRtl) {
                  same = sameFallback;
               } else {
                  same = false;
               }

               result = same;
            } else {
               result = notSame;
            }
         }
      }

      return result;
   }

   /**
    * Uses the same three fields as equals, so equal runs hash alike. start times 31 is folded with
    * end by HashUtils.combineHash, then the Boolean hash of the direction (1231 for true, 1237 for
    * false) is added.
    */
   public final int hashCode() {
      int hash = Integer.hashCode(this.start) * 31;
      int combined = HashUtils.combineHash(this.end, hash, 31);
      return Boolean.hashCode(this.isRtl) + combined;
   }

   public final String toString() {
      return new StringBuilder("BidiRun(start=").append(this.start).append(", end=").append(this.end).append(", isRtl=").append(this.isRtl).append(')').toString();
   }
}
