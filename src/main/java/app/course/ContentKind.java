/*
 * Two content kinds, Course and Clip. Their entries are cached once from values(), and a Companion
 * holder of type ItemType sits beside them.
 */
package app.course;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum ContentKind {
   Course,
   Clip;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   @NotNull
   public static final ItemType Companion = new ItemType();

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
