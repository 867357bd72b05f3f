/*
 * Builds twelve static int tables, one per enum, each mapping a constant's ordinal to a case
 * number that counts up from 1 in the order listed. Every table is built the same way in the
 * static initializer: allocate by values().length, fill each slot inside its own try, then publish
 * the array to its final field. A constant absent at run time only leaves its own slot at 0.
 * Numbers are local to a table, so equal numbers in different tables have nothing to do with each
 * other.
 */
package app.cache.query;

import app.entity.ButtonStyle;
import app.entity.CollectionKind;
import app.entity.ContentAlignment;
import app.entity.ContentOrigin;
import app.entity.ContentType;
import app.entity.LessonCategory;
import app.entity.LinkOpenMode;
import app.entity.PlayableType;
import app.entity.ProgramKind;
import app.entity.ProgramLevel;
import app.entity.ProgramStepType;
import app.entity.ShortcutType;

// Ordinal-to-case lookup tables for switches over the entity enums.
public abstract class PlacementSwitchMap {
    /**
     * Each field is assigned exactly once, at the end of its block in the static initializer.
     */
    public static final int[] $SwitchMap$app$entity$ContentAlignment;
    public static final int[] $SwitchMap$app$entity$LinkOpenMode;
    public static final int[] $SwitchMap$app$entity$CollectionKind;
    public static final int[] $SwitchMap$app$entity$LessonCategory;
    public static final int[] $SwitchMap$app$entity$ProgramKind;
    public static final int[] $SwitchMap$app$entity$ProgramStepType;
    public static final int[] $SwitchMap$app$entity$ButtonStyle;
    public static final int[] $SwitchMap$app$entity$ShortcutType;
    public static final int[] $SwitchMap$app$entity$ProgramLevel;
    public static final int[] $SwitchMap$app$entity$PlayableType;
    public static final int[] $SwitchMap$app$entity$ContentType;
    public static final int[] $SwitchMap$app$entity$ContentOrigin;

    static {
        // The nine alignments form a 3 by 3 grid numbered row by row, so number = row × 3 + column
        // + 1, with both row and column counted from 0. CenterRight is row 1, column 2, which
        // gives 1 × 3 + 2 + 1 = 6.
        int[] alignments = new int[ContentAlignment.values().length];
        try {
            // A constant absent at run time raises NoSuchFieldError, which is caught here, so its
            // slot keeps 0 and the rest of the initializer still runs.
            alignments[ContentAlignment.TopLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alignments[ContentAlignment.TopCenter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            alignments[ContentAlignment.TopRight.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            alignments[ContentAlignment.CenterLeft.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            alignments[ContentAlignment.CenterCenter.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            alignments[ContentAlignment.CenterRight.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            alignments[ContentAlignment.BottomLeft.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            alignments[ContentAlignment.BottomCenter.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            alignments[ContentAlignment.BottomRight.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ContentAlignment = alignments;
        // External gets 1, InAppExternal 2 and InAppInternal 3; unlisted constants read 0.
        int[] openModes = new int[LinkOpenMode.values().length];
        try {
            openModes[LinkOpenMode.External.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            openModes[LinkOpenMode.InAppExternal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            openModes[LinkOpenMode.InAppInternal.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$LinkOpenMode = openModes;
        // Pack, Playlist and Course get 1 to 3 in that order.
        int[] collectionKinds = new int[CollectionKind.values().length];
        try {
            collectionKinds[CollectionKind.Pack.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            collectionKinds[CollectionKind.Playlist.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            collectionKinds[CollectionKind.Course.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$CollectionKind = collectionKinds;
        // Life gets 1, Practice 2 and Theory 3; a LessonCategory not in this list reads 0.
        int[] lessonCategories = new int[LessonCategory.values().length];
        try {
            lessonCategories[LessonCategory.Life.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lessonCategories[LessonCategory.Practice.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            lessonCategories[LessonCategory.Theory.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$LessonCategory = lessonCategories;
        // CaldeLix takes 3, after Challenge and Course, whatever its ordinal is.
        int[] programKinds = new int[ProgramKind.values().length];
        try {
            programKinds[ProgramKind.Challenge.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            programKinds[ProgramKind.Course.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            programKinds[ProgramKind.CaldeLix.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ProgramKind = programKinds;
        // ProgramStepType.Unit gets 3 here, and ProgramLevel.Unit also gets 3 below. The tables
        // are separate, so the shared number ties nothing between the two enums.
        int[] stepTypes = new int[ProgramStepType.values().length];
        try {
            stepTypes[ProgramStepType.Day.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stepTypes[ProgramStepType.Phase.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stepTypes[ProgramStepType.Unit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ProgramStepType = stepTypes;
        // Only two styles are numbered, Default as 1 and Secondary as 2; any other ButtonStyle
        // constant reads 0.
        int[] buttonStyles = new int[ButtonStyle.values().length];
        try {
            buttonStyles[ButtonStyle.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buttonStyles[ButtonStyle.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ButtonStyle = buttonStyles;
        // Action gets 1, Course 2 and Clip 3. These numbers do not match the ContentType table,
        // where Course is 1 and Clip is 2.
        int[] shortcutTypes = new int[ShortcutType.values().length];
        try {
            shortcutTypes[ShortcutType.Action.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            shortcutTypes[ShortcutType.Course.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            shortcutTypes[ShortcutType.Clip.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ShortcutType = shortcutTypes;
        // Program, Part and Unit get 1 to 3, in the order they are listed.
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
        $SwitchMap$app$entity$ProgramLevel = programLevels;
        // The first four playable types get the same numbers as in the ContentType table below,
        // Course 1 through Moment 4. ShowEpisode gets 5, which in the ContentType table belongs to
        // Pack.
        int[] playableTypes = new int[PlayableType.values().length];
        try {
            playableTypes[PlayableType.Course.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            playableTypes[PlayableType.Clip.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            playableTypes[PlayableType.Daily.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            playableTypes[PlayableType.Moment.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            playableTypes[PlayableType.ShowEpisode.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$PlayableType = playableTypes;
        // Gives the same numbers, 1 to 7, as ContentTypeSwitchMap builds for this enum.
        int[] contentTypes = new int[ContentType.values().length];
        try {
            contentTypes[ContentType.Course.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[ContentType.Clip.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[ContentType.Daily.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[ContentType.Moment.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[ContentType.Pack.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[ContentType.Playlist.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[ContentType.Program.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ContentType = contentTypes;
        // User gets 1 and Internal 2; any other ContentOrigin constant stays 0.
        int[] origins = new int[ContentOrigin.values().length];
        try {
            origins[ContentOrigin.User.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            origins[ContentOrigin.Internal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This is the last table published; after this line every field of the class holds its
        // filled array.
        $SwitchMap$app$entity$ContentOrigin = origins;
    }
}
