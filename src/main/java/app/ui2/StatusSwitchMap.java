/*
 * Builds a table when the class loads, sized by the number of Status constants. Slots 0 to 6 map
 * to case numbers 1 to 7.
 */
package app.ui2;

import status.Status;

public abstract class StatusSwitchMap {
   public static final int[] $SwitchMap$status$Status;

   static {
      int[] map = new int[Status.values().length];
      try {
         // Each write catches NoSuchFieldError separately, so one failing entry leaves its slot 0
         // and the remaining ones still run.
         map[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[4] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[5] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[6] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$status$Status = map;
   }
}
