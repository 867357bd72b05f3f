/*
 * Fixed choices of interlude length, each carrying its number of seconds; e.g. Thirty.getSeconds()
 * returns 30. ENTRIES is built once from values() and returned by getEntries.
 */
package settings;


import org.jetbrains.annotations.NotNull;

public enum InterludeDurationSeconds {
   Five(5),
   Ten(10),
   Fifteen(15),
   Thirty(30),
   FortyFive(45),
   Sixty(60);

   private static final kotlin.enums.EnumEntries<InterludeDurationSeconds> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   private final int seconds;

   private InterludeDurationSeconds(int seconds) {
      this.seconds = seconds;
   }

   @NotNull
   public static kotlin.enums.EnumEntries<InterludeDurationSeconds> getEntries() {
      return ENTRIES;
   }

   public final int getSeconds() {
      return this.seconds;
   }
}
