/*
 * Three CtaType variants, Image, ImageText and Text; ENTRIES is built once from values() and
 * returned unchanged by getEntries.
 */
package app.widget.subscribe;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CtaType {
   Image,
   ImageText,
   Text;

   private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static kotlin.enums.EnumEntries getEntries() {
      return ENTRIES;
   }
}
