/*
 * Builds six static ordinal-to-case tables once during class initialization, for LessonMode,
 * CourseCategory, ProgressPeriod, DisplayStyle, CardKind and ProgramLevel. Each table is sized to
 * its enum, numbers its listed constants from 1 in the order written here, and leaves 0 for any
 * constant not listed.
 */
package app.cache.query;

import app.entity.CardKind;
import app.entity.CourseCategory;
import app.entity.DisplayStyle;
import app.entity.LessonMode;
import app.entity.ProgramLevel;
import app.entity.ProgressPeriod;

/** Ordinal lookup tables for switches over these enums. */
public abstract class LessonModeSwitchMap {
    public static final int[] $SwitchMap$app$entity$LessonMode;
    public static final int[] $SwitchMap$app$entity$CourseCategory;
    public static final int[] $SwitchMap$app$entity$ProgressPeriod;
    public static final int[] $SwitchMap$app$entity$DisplayStyle;
    public static final int[] $SwitchMap$app$entity$CardKind;
    public static final int[] $SwitchMap$app$entity$ProgramLevel;

    static {
        // Life gives 1, Practice 2 and Theory 3. The numbers follow the order of these statements,
        // not the enum's ordinals, so reordering the enum does not change them but reordering
        // these lines does.
        int[] lessonModes = new int[LessonMode.values().length];
        // A NoSuchFieldError on one constant skips only its slot; the table is still assigned
        // below with that entry left at 0.
        try {
            lessonModes[LessonMode.Life.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lessonModes[LessonMode.Practice.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            lessonModes[LessonMode.Theory.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$LessonMode = lessonModes;
        // Challenge gives 1, Course 2 and CaldeLix 3. CardKind.Course, further down, is a
        // different constant in a different table and maps to 2 as well.
        int[] courseCategories = new int[CourseCategory.values().length];
        try {
            courseCategories[CourseCategory.Challenge.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            courseCategories[CourseCategory.Course.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            courseCategories[CourseCategory.CaldeLix.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$CourseCategory = courseCategories;
        // ProgressPeriod.Unit and ProgramLevel.Unit are different constants in different tables,
        // and both map to 3.
        int[] progressPeriods = new int[ProgressPeriod.values().length];
        try {
            progressPeriods[ProgressPeriod.Day.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            progressPeriods[ProgressPeriod.Phase.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            progressPeriods[ProgressPeriod.Unit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ProgressPeriod = progressPeriods;
        // Only two DisplayStyle constants are mapped; if the enum has more, they read 0 here.
        int[] displayStyles = new int[DisplayStyle.values().length];
        try {
            displayStyles[DisplayStyle.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            displayStyles[DisplayStyle.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$DisplayStyle = displayStyles;
        int[] cardKinds = new int[CardKind.values().length];
        try {
            cardKinds[CardKind.Action.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cardKinds[CardKind.Course.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cardKinds[CardKind.Clip.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$CardKind = cardKinds;
        int[] programLevels = new int[ProgramLevel.values().length];
        try {
            programLevels[ProgramLevel.Program.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            programLevels[ProgramLevel.Part.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            programLevels[ProgramLevel.Unit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The fields are final and set in this static block, so the JVM's class-initialization
        // rules ensure any reader sees the filled tables.
        $SwitchMap$app$entity$ProgramLevel = programLevels;
    }
}
