/*
 * Builds three static int tables, for ContentType, ContentKind and ActionSource, once when the
 * class initializes. Each table is indexed by a constant's ordinal and gives a small case number
 * counted from 1 in the order the statements are written. Slots for constants that are not listed
 * keep the int default of 0.
 */
package app.cache.query;

import app.entity.ActionSource;
import app.entity.ContentKind;
import app.entity.ContentType;

/** Ordinal lookup tables for switches over these enums. */
public abstract class CourseTypeSwitchMap {
    /**
     * Indexed by ContentType.ordinal(): Course gives 1 and ShowEpisode gives 5. So
     * table[Clip.ordinal()] is 2 whatever Clip's actual ordinal is.
     */
    public static final int[] $SwitchMap$app$entity$ContentType;
    public static final int[] $SwitchMap$app$entity$ContentKind;
    public static final int[] $SwitchMap$app$entity$ActionSource;

    static {
        // Sized from values().length, so every ordinal of the enum is a valid index. Constants not
        // assigned below read as 0.
        int[] contentTypes = new int[ContentType.values().length];
        // Each assignment sits in its own try. If one constant is missing at runtime, the
        // NoSuchFieldError skips only that slot and the rest of the table is still filled.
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
            contentTypes[ContentType.ShowEpisode.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ContentType = contentTypes;
        // ContentKind has seven listed constants, Course 1 through Program 7. ContentType and
        // ContentKind share names such as Course and Clip, but they are separate tables indexed by
        // different enums.
        int[] contentKinds = new int[ContentKind.values().length];
        try {
            contentKinds[ContentKind.Course.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contentKinds[ContentKind.Clip.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            contentKinds[ContentKind.Daily.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            contentKinds[ContentKind.Moment.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            contentKinds[ContentKind.Pack.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            contentKinds[ContentKind.Playlist.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            contentKinds[ContentKind.Program.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ContentKind = contentKinds;
        // Only two ActionSource constants are mapped: User gives 1 and Internal gives 2.
        int[] actionSources = new int[ActionSource.values().length];
        try {
            actionSources[ActionSource.User.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionSources[ActionSource.Internal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ActionSource = actionSources;
    }
}
