/*
 * Immutable value holding a packed long position offset and two drawing flags, with field-by-field
 * equality, hashing and a descriptive toString.
 */
package app.ui2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventsProperties {
   public final long positionOffset;
   public final boolean anchorToStart;
   public final boolean drawTop;

   public EventsProperties(long positionOffset, boolean anchorToStart, boolean drawTop) {
      this.positionOffset = positionOffset;
      this.anchorToStart = anchorToStart;
      this.drawTop = drawTop;
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EventsProperties)) {
         return false;
      } else {
         EventsProperties properties = (EventsProperties)other;
         // The offset goes through x3.j_2.a instead of plain ==. Both flags must then match
         // exactly.
         if (!x3.j_2.a(this.positionOffset, properties.positionOffset)) {
            return false;
         } else if (this.anchorToStart != properties.anchorToStart) {
            return false;
         } else {
            return this.drawTop == properties.drawTop;
         }
      }
   }

   public int hashCode() {
      // Combines hashes with a multiplier of 31: the offset hash first, then each flag as 1 or 0.
      // For example, offset hash 0 with anchorToStart true and drawTop false gives (0*31+1)*31+0 =
      // 31.
      int hash = Long.hashCode(this.positionOffset) * 31;
      hash = (hash + (this.anchorToStart ? 1 : 0)) * 31;
      return hash + (this.drawTop ? 1 : 0);
   }

   @NotNull
   public String toString() {
      // The offset is rendered through x3.j_2.d rather than as the raw long.
      return "EventsProperties(positionOffset=" + x3.j_2.d(this.positionOffset) + ", anchorToStart=" + this.anchorToStart + ", drawTop=" + this.drawTop + ')';
   }
}
