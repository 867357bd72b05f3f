/*
 * Two content sources; the entries list is built once from values() and the same list is returned
 * on every getEntries call.
 */
package app.source;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContentSource {
  Player,

  MyLibrary;

   private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return entries;
   }
}
