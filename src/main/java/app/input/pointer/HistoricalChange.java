/*
 * Immutable record of one historical pointer sample: time, packed position, scale factor and pan
 * offset, plus rawPosition.
 */
package app.input.pointer;

import geometry.PackedPoint;

public final class HistoricalChange {
   public final long position;
   public final long rawPosition;
   public final float scaleFactor;
   public final long uptimeMillis;
   public final long panOffset;

   /**
    * The last argument is stored as rawPosition; StylusEventTracker passes the same packed value
    * as position.
    */
   public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long data) {
      this.uptimeMillis = uptimeMillis;
      this.position = position;
      this.scaleFactor = scaleFactor;
      this.panOffset = panOffset;
      this.rawPosition = data;
   }

   @Override
   public final String toString() {
      // rawPosition is left out of the text; both positions are formatted through
      // PackedPoint.format.
      return "HistoricalChange(uptimeMillis=" + uptimeMillis + ", position=" + PackedPoint.format(position) + ", scaleFactor=" + scaleFactor + ", panOffset=" + PackedPoint.format(panOffset) + ")";
   }
}
