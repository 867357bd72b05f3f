/*
 * Builds a lookup table from PackCategory ordinals to switch case numbers 1 through 4, sized to
 * the enum's constant count.
 */
package app.player.ui;

import enums.EntryList;

import packs.PackCategory;

public abstract  class EnumSwitchMap {
  public static final int[] $SwitchMap$packs$PackCategory;

  static {
    int[] map = new int[PackCategory.values().length];
    try {
      EntryList entries = PackCategory.entries;
      // Ordinal 0 maps to case 1. Each slot is set in its own try block, so a NoSuchFieldError
      // leaves only that slot at 0 while the other slots still fill.
      map[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      EntryList entries = PackCategory.entries;
      map[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      EntryList entries = PackCategory.entries;
      map[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      EntryList entries = PackCategory.entries;
      map[3] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$packs$PackCategory = map;
  }
}
