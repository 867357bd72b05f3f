/*
 * Switches a StaticLayout.Builder to line width from advances rather than from glyph bounds.
 */
package app.text.compat;

import android.text.StaticLayout;

public abstract class BoundsWidthHelper {
   public static final void disableBoundsForWidth(StaticLayout.Builder builder) {
      builder.setUseBoundsForWidth(false);
   }
}
