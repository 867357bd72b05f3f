/*
 * Fills six ordinal-indexed tables in one static initializer: three for entity enums and three for
 * their program-side counterparts. They cover part category (Life 1, Practice 2, Theory 3),
 * program type, and part unit (Day 1, Phase 2, Unit 3). Each table is sized by its enum's values()
 * length, so constants not listed keep 0. Each matching pair shares the same numbers, so switches
 * over entity and program values line up case by case.
 */
package app.mapper7;

/**
 * Ordinal lookup tables for switches over the program part category, program type and part unit enums.
 */
public abstract class CourseLevelMap {
    public static final int[] $SwitchMap$app$entity$PartCategoryEntity;
    public static final int[] $SwitchMap$app$entity$ProgramTypeEntity;
    public static final int[] $SwitchMap$app$entity$PartUnitEntity;
    public static final int[] $SwitchMap$app$program$PartCategory;
    public static final int[] $SwitchMap$app$program$ProgramType;
    public static final int[] $SwitchMap$app$program$PartUnit;

    static {
        int[] is = new int[app.entity.PartCategoryEntity.values().length];
        // Each assignment sits in its own try. A NoSuchFieldError for one missing constant leaves
        // only that slot at 0, and the rest of this table and the later tables are still filled.
        try {
            is[app.entity.PartCategoryEntity.Life.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is[app.entity.PartCategoryEntity.Practice.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            is[app.entity.PartCategoryEntity.Theory.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$entity$PartCategoryEntity = is;
        // Challenge 1, Course 2, CaldeLix 3; the program-side table below repeats these
        // numbers.
        int[] is1 = new int[app.entity.ProgramTypeEntity.values().length];
        try {
            is1[app.entity.ProgramTypeEntity.Challenge.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is1[app.entity.ProgramTypeEntity.Course.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            is1[app.entity.ProgramTypeEntity.CaldeLix.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$entity$ProgramTypeEntity = is1;
        // Example: whatever ordinal Phase has in the entity enum, that index holds 2. A 0 read
        // from this table means the constant is none of Day, Phase or Unit.
        int[] is2 = new int[app.entity.PartUnitEntity.values().length];
        try {
            is2[app.entity.PartUnitEntity.Day.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is2[app.entity.PartUnitEntity.Phase.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            is2[app.entity.PartUnitEntity.Unit.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$entity$PartUnitEntity = is2;
        // The program-side tables start here and mirror the entity tables above, constant by
        // constant.
        int[] is3 = new int[app.program.PartCategory.values().length];
        try {
            is3[app.program.PartCategory.Life.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is3[app.program.PartCategory.Practice.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            is3[app.program.PartCategory.Theory.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$program$PartCategory = is3;
        int[] is4 = new int[app.program.ProgramType.values().length];
        try {
            is4[app.program.ProgramType.Challenge.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is4[app.program.ProgramType.Course.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            is4[app.program.ProgramType.CaldeLix.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$program$ProgramType = is4;
        // This is the last table; all six final fields must be assigned before the static
        // initializer ends, as the language requires.
        int[] is5 = new int[app.program.PartUnit.values().length];
        try {
            is5[app.program.PartUnit.Day.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is5[app.program.PartUnit.Phase.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            is5[app.program.PartUnit.Unit.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$program$PartUnit = is5;
    }
}
