/*
 * Builds a table from each ContentCategory ordinal to a fixed case number, Course 1 through
 * Program 6, for switching on categories; any ordinal not listed reads 0.
 */
package app.bookmarks;

import app.course4.ContentCategory;

public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$app$content$model$ContentCategory;

    static {
        int[] mapping = new int[ContentCategory.values().length];
        // Each store has its own try, so a constant that fails to resolve costs only its own slot,
        // which stays 0.
        try {
            mapping[ContentCategory.Course.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentCategory.Moment.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentCategory.Clip.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentCategory.Pack.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentCategory.Playlist.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentCategory.Program.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$content$model$ContentCategory = mapping;
    }
}
