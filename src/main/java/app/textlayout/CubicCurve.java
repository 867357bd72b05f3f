/*
 * Stores one cubic segment as a vertex and two control points held in mutable PointF objects, and
 * formats all six coordinates to two decimals in toString.
 */
package app.textlayout;

import android.graphics.PointF;

public final class CubicCurve {
   public final PointF control1;
   public final PointF control2;
   public final PointF vertex;

   /**
    * Gives three separate points, each starting at 0,0, so they can be filled in place without
    * sharing.
    */
   public CubicCurve() {
      this.control1 = new PointF();
      this.control2 = new PointF();
      this.vertex = new PointF();
   }

   @Override
   public final String toString() {
      Object[] values = new Object[6];
      values[0] = this.vertex.x;
      values[1] = this.vertex.y;
      values[2] = this.control1.x;
      values[3] = this.control1.y;
      values[4] = this.control2.x;
      values[5] = this.control2.y;
      // The vertex prints first even though the constructor takes it last; for example vertex (1,
      // 2.5), control1 (0, 0), control2 (3, 4) gives v=1.00,2.50 cp1=0.00,0.00 cp2=3.00,4.00, and
      // the default locale decides the decimal separator.
      String formatted = String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", values);
      return formatted;
   }

   /**
    * The points are kept by reference, so later changes to the passed PointF objects show through
    * this curve.
    */
   public CubicCurve(PointF control1, PointF control2, PointF vertex) {
      this.control1 = control1;
      this.control2 = control2;
      this.vertex = vertex;
   }
}
