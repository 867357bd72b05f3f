/*
 * Builds a table from CursorType ordinals to the case numbers 1, 2 and 3 for switch statements
 * over that enum; a slot left at 0 matches no case.
 */
package app.actions;

import app.lambdas2.CursorType;

public abstract class CursorTypeSwitchMap {
    public static final int[] $SwitchMap$app$lambdas2$CursorType;

    static {
        int[] iArr = new int[CursorType.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError leaves only that slot at 0 and the
        // others still fill.
        try {
            CursorType cursorType = CursorType.Cursor;
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CursorType cursorType = CursorType.Cursor;
            iArr[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CursorType cursorType = CursorType.Cursor;
            iArr[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$lambdas2$CursorType = iArr;
    }
}
