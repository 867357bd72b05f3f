/*
 * Builds a table when the class loads, sized by EnumValues.of(1), whose slot 0 maps to case 1.
 */
package app.ui2;

import enums.EnumValues;

public abstract class EnumSwitchMap {
   public static final int[] SWITCH_MAP;

   static {
      int[] map = new int[EnumValues.of(1).length];
      try {
         map[0] = 1;
      } catch (NoSuchFieldError e) {}
      SWITCH_MAP = map;
   }
}
