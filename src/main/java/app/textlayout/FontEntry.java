package app.textlayout;

import android.graphics.Typeface;

public final class FontEntry {
   public final String family;
   public Typeface typeface;
   public final String style;

   // the second argument is accepted but not stored
   public FontEntry(String family, String name, String style) {
      this.family = family;
      this.style = style;
   }
}
