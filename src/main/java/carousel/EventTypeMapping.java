/*
 * Builds a table sized to the number of LanderSection constants, storing switch case numbers 1 and
 * 2 at positions 0 and 1.
 */
package carousel;

import app.renvato.LanderSection;

/**
 * Maps {@link LanderSection} constants to switch case indices.
 */
public abstract class EventTypeMapping {
   public static final int[] $SwitchMap$app$renvato$LanderSection;

   static {
      int[] mapping = new int[LanderSection.values().length];
      try {
         LanderSection section = LanderSection.Sessions;
         // Entries that are not set stay 0, which matches no case.
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         LanderSection section = LanderSection.Sessions;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$renvato$LanderSection = mapping;
   }
}
