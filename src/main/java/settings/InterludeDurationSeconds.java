package settings;

import app.work2.ContentLists;

import org.jetbrains.annotations.NotNull;

/**
 * Each constant holds its length in seconds, e.g. Thirty gives 30 from getSeconds.
 */
public enum InterludeDurationSeconds {
   Five(5),
   Ten(10),
   Fifteen(15),
   Thirty(30),
   FortyFive(45),
   Sixty(60);

   private static final ox.a ENTRIES = ContentLists.createEnumEntries(values());
   private final int seconds;

   private InterludeDurationSeconds(int seconds) {
      this.seconds = seconds;
   }

   @NotNull
   public static ox.a getEntries() {
      return ENTRIES;
   }

   public final int getSeconds() {
      return this.seconds;
   }
}
