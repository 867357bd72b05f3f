/*
 * At class load, builds a table from each TrendType ordinal to a switch case number from 1 to 4.
 * Trend types not listed keep 0.
 */
package profile.trends;

import trendtypes.TrendType;

public abstract class ActivityTypeMapping {
   // Case index of each trend type, indexed by ordinal.
   public static final int[] $SwitchMap$trendtypes$TrendType;

   static {
      int[] cases = new int[TrendType.values().length];
      // Each entry has its own guard, so a constant missing at runtime skips only its own case
      // instead of failing class initialization.
      try {
         cases[TrendType.CalendarWeek.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         cases[TrendType.TotalActivity.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         cases[TrendType.TeachersCircles.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         cases[TrendType.Categories.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$trendtypes$TrendType = cases;
   }
}
