/*
 * Builds two ordinal-indexed case tables at class initialization, one for nine listed Position
 * constants and one for three LinkOpenMode constants. Each entry is guarded so that a missing
 * constant leaves its slot at 0.
 */
package app.cache.query;

import app.entity.LinkOpenMode;
import app.entity.Position;

/** Ordinal lookup tables for switches over these enums. */
public abstract class PositionSwitchMap {
    public static final int[] $SwitchMap$app$entity$Position;
    public static final int[] $SwitchMap$app$entity$LinkOpenMode;

    static {
        // Positions are numbered row by row, top to bottom and left to right within a row: TopLeft
        // 1, CenterCenter 5, BottomRight 9. That is row*3 + column + 1, with rows and columns
        // counted from 0.
        int[] positions = new int[Position.values().length];
        // Each try isolates one constant, so a NoSuchFieldError skips only that slot.
        try {
            positions[Position.TopLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positions[Position.TopCenter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            positions[Position.TopRight.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            positions[Position.CenterLeft.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            positions[Position.CenterCenter.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            positions[Position.CenterRight.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            positions[Position.BottomLeft.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            positions[Position.BottomCenter.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            positions[Position.BottomRight.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$Position = positions;
        // External gives 1, InAppExternal 2 and InAppInternal 3; any unlisted constant reads 0.
        int[] linkOpenModes = new int[LinkOpenMode.values().length];
        try {
            linkOpenModes[LinkOpenMode.External.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            linkOpenModes[LinkOpenMode.InAppExternal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            linkOpenModes[LinkOpenMode.InAppInternal.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$LinkOpenMode = linkOpenModes;
    }
}
