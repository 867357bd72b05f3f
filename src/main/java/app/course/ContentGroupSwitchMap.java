/*
 * Builds a table once, when the class loads, from ContentGroup ordinals to case numbers: Pack is
 * 1, Playlist is 2 and Program is 3. Every other slot stays 0.
 */
package app.course;

import bookmark.ContentGroup;

public abstract class ContentGroupSwitchMap {
   public static final int[] $SwitchMap$bookmark$ContentGroup;

   static {
      int[] map = new int[ContentGroup.values().length];
      // If a constant is missing at run time, the NoSuchFieldError is swallowed. Its slot stays 0
      // and the remaining entries still load.
      try {
         map[ContentGroup.Pack.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ContentGroup.Playlist.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[ContentGroup.Program.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$bookmark$ContentGroup = map;
   }
}
