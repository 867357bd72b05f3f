/*
 * Makes a StaticLayout.Builder take line spacing from fallback fonts as well as from the primary
 * font.
 */
package app.text.compat;

import android.text.StaticLayout;

public abstract class FallbackLineSpacingHelper {
   public static final void applyFallbackLineSpacing(StaticLayout.Builder builder) {
      builder.setUseLineSpacingFromFallbacks(true);
   }
}
