/*
 * Builds one static table, once when the class loads, that maps each ContentType ordinal to a case
 * number from 1 to 7 in listing order.
 */
package app.cache.query;

import app.entity.ContentType;

// Ordinal-to-case lookup table for switches over ContentType.
public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$app$entity$ContentType;

    static {
        // Slots stay 0 for constants that are not listed, or that are missing at run time so
        // NoSuchFieldError is caught. For example, Pack's slot holds 5, while an unlisted
        // constant's slot holds 0.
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
    }
}
