/*
 * Static pass-throughs to Canvas for drawing positioned glyphs of a Font and NinePatch images into
 * a Rect or RectF, with every argument forwarded unchanged.
 */
package app.text.compat;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;

public abstract class GlyphPatchCompat {
   /**
    * positions holds an x,y pair for each glyph, so it needs at least positionOffset plus twice
    * glyphCount entries.
    */
   public static void drawGlyphsCompat(Canvas canvas, int[] glyphIds, int glyphIdOffset, float[] positions, int positionOffset, int glyphCount, Font font, Paint paint) {
      canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
   }

   public static void drawPatchRect(Canvas canvas, NinePatch patch, Rect dst, Paint paint) {
      canvas.drawPatch(patch, dst, paint);
   }

   public static void drawPatchRectF(Canvas canvas, NinePatch patch, RectF dst, Paint paint) {
      canvas.drawPatch(patch, dst, paint);
   }
}
