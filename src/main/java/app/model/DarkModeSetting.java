/*
 * Three dark-mode choices, each paired with a fixed string: USER_SETTINGS is "system_default", ON
 * is "on" and OFF is "off". The entries are cached once from values().
 */
package app.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;


public enum DarkModeSetting {
   USER_SETTINGS("system_default"),
   ON("on"),
   OFF("off");

   private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   @NotNull
   private final String value;

   private DarkModeSetting(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
