/*
 * Provides ALIGN_NORMAL as the default text alignment, fixed once when the class loads.
 */
package app.text.compat;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public abstract class LayoutDefaults {
   /**
    * Normal alignment follows the paragraph direction, so text starts at the left for LTR and at
    * the right for RTL.
    */
   public static final Layout.Alignment DEFAULT_ALIGNMENT;

   static {
      Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
      DEFAULT_ALIGNMENT = alignment;
      TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
   }
}
