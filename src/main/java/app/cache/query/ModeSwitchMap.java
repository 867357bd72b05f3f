/*
 * Fills a table when the class loads that maps each listed ContentType ordinal to a fixed number
 * from 1 to 7.
 */
package app.cache.query;

import app.entity.ContentType;

public abstract class ModeSwitchMap {
    // Case index per content type, for switches over ContentType.
    public static final int[] $SwitchMap$app$entity$ContentType;

    static {
        // The array length follows ContentType.values(), so any ordinal not listed below stays 0.
        // For example, Clip's slot holds 2 and Program's holds 7.
        int[] is = new int[ContentType.values().length];
        // If a constant is absent from ContentType at run time, this line throws NoSuchFieldError.
        // Catching it skips only that entry and leaves the other entries filled.
        try {
            is[ContentType.Course.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.Clip.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.Daily.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.Moment.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.Pack.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.Playlist.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.Program.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ContentType = is;
    }
}
