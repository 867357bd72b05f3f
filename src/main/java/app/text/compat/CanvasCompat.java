/*
 * Static pass-throughs that forward their arguments unchanged to Canvas and Paint methods, so
 * callers reach newer drawing calls through one class. None of them adds checks or state.
 */
package app.text.compat;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.text.MeasuredText;

public abstract class CanvasCompat {
   /**
    * Pairs with enableZ: Z reordering of drawn render nodes is on between an enableZ and a
    * disableZ call, so the two calls should be balanced.
    */
   public static void disableZ(Canvas canvas) {
      canvas.disableZ();
   }

   public static void drawColorWithMode(Canvas canvas, int color, BlendMode mode) {
      canvas.drawColor(color, mode);
   }

   /**
    * The long is a packed color that carries its color space, not a widened ARGB int.
    */
   public static void drawColorLong(Canvas canvas, long color) {
      canvas.drawColor(color);
   }

   public static void drawColorLongWithMode(Canvas canvas, long color, BlendMode mode) {
      canvas.drawColor(color, mode);
   }

   public static void drawDoubleRoundRect(Canvas canvas, RectF outer, float outerRx, float outerRy, RectF inner, float innerRx, float innerRy, Paint paint) {
      canvas.drawDoubleRoundRect(outer, outerRx, outerRy, inner, innerRx, innerRy, paint);
   }

   public static void drawDoubleRoundRectRadii(Canvas canvas, RectF outer, float[] outerRadii, RectF inner, float[] innerRadii, Paint paint) {
      canvas.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint);
   }

   public static void drawRenderNodeCompat(Canvas canvas, RenderNode node) {
      canvas.drawRenderNode(node);
   }

   /**
    * The run from start to end must lie inside the range from contextStart to contextEnd. The
    * context is used for shaping, and isRtl sets the direction of the run.
    */
   public static void drawTextRunCompat(Canvas canvas, MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
      canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
   }

   public static void enableZ(Canvas canvas) {
      canvas.enableZ();
   }

   /**
    * Writes the measured box into bounds and overwrites what it held, so the caller owns that
    * Rect.
    */
   public static final void measureTextBounds(Paint paint, CharSequence text, int start, int end, Rect bounds) {
      paint.getTextBounds(text, start, end, bounds);
   }
}
