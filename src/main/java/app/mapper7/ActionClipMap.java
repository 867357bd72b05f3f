/*
 * Builds two int tables, one for the entity action type enum and one for the program action type
 * enum. Each is indexed by a constant's ordinal and holds Action 1, Course 2 and Clip 3, with 0
 * for any other constant.
 */
package app.mapper7;

/**
 * Ordinal lookup tables for switches over the action type enums.
 */
public abstract class ActionClipMap {
    public static final int[] $SwitchMap$app$entity$ActionTypeEntity;
    public static final int[] $SwitchMap$app$program$ActionType;

    static {
        // Sized from values(), so every ordinal of the enum is a valid index.
        int[] is = new int[app.entity.ActionTypeEntity.values().length];
        // If this constant is missing from the loaded enum, the NoSuchFieldError is caught here
        // and its slot stays 0, so class initialization does not fail.
        try {
            is[app.entity.ActionTypeEntity.Action.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[app.entity.ActionTypeEntity.Course.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[app.entity.ActionTypeEntity.Clip.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ActionTypeEntity = is;
        int[] is1 = new int[app.program.ActionType.values().length];
        try {
            is1[app.program.ActionType.Action.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[app.program.ActionType.Course.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[app.program.ActionType.Clip.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$program$ActionType = is1;
    }
}
