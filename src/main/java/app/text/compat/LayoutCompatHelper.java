/*
 * Static helpers over StaticLayout, BoringLayout and the StaticLayout builder: they read whether
 * fallback line spacing is on, measure text as one line and set line-break styles.
 */
package app.text.compat;

import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public abstract class LayoutCompatHelper {
   public static final boolean isFallbackLineSpacing(StaticLayout layout) {
      return layout.isFallbackLineSpacingEnabled();
   }

   public static final BoringLayout.Metrics createBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
      // Asks for fallback line spacing and passes null, so isBoring allocates new Metrics. The
      // result is null when the text is not boring.
      return BoringLayout.isBoring(text, paint, heuristic, true, (BoringLayout.Metrics)null);
   }

   public static final boolean isFallbackLineSpacing(BoringLayout layout) {
      return layout.isFallbackLineSpacingEnabled();
   }

   public static final void setLineBreakConfig(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
      // Builds a new LineBreakConfig from the two style ints on every call, replacing any config
      // the builder held before.
      builder.setLineBreakConfig((new LineBreakConfig.Builder()).setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build());
   }
}
