/*
 * Builds, once at class initialization, a table indexed by PackType ordinal that gives Pack 1,
 * Playlist 2 and Course 3. A constant missing at runtime is skipped by its catch, and its slot
 * stays 0.
 */
package app.cache.query;

import app.entity.PackType;

/** Ordinal lookup table for switches over {@link PackType}. */
public abstract class PackTypeSwitchMap {
    public static final int[] $SwitchMap$app$entity$PackType;

    static {
        int[] packTypes = new int[PackType.values().length];
        try {
            packTypes[PackType.Pack.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            packTypes[PackType.Playlist.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            packTypes[PackType.Course.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$PackType = packTypes;
    }
}
