/*
 * Builds two static int tables, one for each content-type enum, that turn a constant's ordinal
 * into a fixed number: Course 1, Daily 2, Moment 3, Clip 4, Pack 5, Playlist 6, Program 7. Both
 * enums get the same numbering, so same-named constants from either enum map to the same value. A
 * lookup gives that value whatever order the enum declares its constants in.
 */
package app.bookmark;

import app.cache.proto.CachedContentType;
import app.content.ContentType;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$cache$proto$CachedContentType;
    public static final int[] $SwitchMap$app$content$ContentType;

    static {
        // The table is sized from values(), so every ordinal indexes in range, and a constant not
        // listed below keeps the default 0. Each store sits in its own try, so a NoSuchFieldError
        // for one absent constant skips only that entry.
        int[] map = new int[CachedContentType.values().length];
        try {
            map[CachedContentType.Course.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CachedContentType.Daily.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CachedContentType.Moment.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CachedContentType.Clip.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CachedContentType.Pack.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[CachedContentType.Playlist.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[CachedContentType.Program.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cache$proto$CachedContentType = map;
        // Example: ContentType.Pack maps to 5 whatever its ordinal is, the same as
        // CachedContentType.Pack in the first table.
        int[] map1 = new int[ContentType.values().length];
        try {
            map1[ContentType.Course.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map1[ContentType.Daily.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map1[ContentType.Moment.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map1[ContentType.Clip.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map1[ContentType.Pack.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map1[ContentType.Playlist.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map1[ContentType.Program.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$content$ContentType = map1;
    }
}
