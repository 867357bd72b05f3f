/*
 * Fills two tables, one for the entity tab style enum and one for the program tab style enum. Each
 * maps Default to 1 and Secondary to 2 by ordinal, with 0 for any other constant.
 */
package app.mapper7;

/**
 * Ordinal lookup tables for switches over the tab style enums.
 */
public abstract class TabStyleMap {
    public static final int[] $SwitchMap$app$entity$TabStyleEntity;
    public static final int[] $SwitchMap$app$program$TabStyle;

    static {
        int[] is = new int[app.entity.TabStyleEntity.values().length];
        try {
            is[app.entity.TabStyleEntity.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[app.entity.TabStyleEntity.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$TabStyleEntity = is;
        // Uses the same numbers as the entity table, so Default reads 1 in both tables regardless
        // of its ordinal in each enum.
        int[] is1 = new int[app.program.TabStyle.values().length];
        try {
            is1[app.program.TabStyle.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[app.program.TabStyle.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$program$TabStyle = is1;
    }
}
