/*
 * Holds a table that maps ViewEventType ordinals to small case numbers, so a switch on the table
 * value can pick one branch per event type.
 */
package app.callbacks2;

import app.collection.view.ViewEventType;
import app.common.EnumCompanion;

public abstract class EnumSwitchMapHolder {
  public static final int[] $SwitchMap$app$collection$view$ViewEventType;

  // Maps ViewEventType ordinals to switch case labels.
  static {
    int[] map = new int[ViewEventType.values().length];
    try {
      EnumCompanion companion = ViewEventType.Companion;
      // Ordinal 0 maps to case 1 and ordinal 1 to case 2; every other slot stays 0, as does any
      // slot whose try block throws NoSuchFieldError.
      map[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      EnumCompanion companion = ViewEventType.Companion;
      map[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$collection$view$ViewEventType = map;
  }
}
