/*
 * Lookup table from a CollectionType ordinal to a case number. Playlist maps to 1, Pack maps to 2,
 * and every other constant stays 0.
 */
package app.dispatch5;

import catalog.CollectionType;

/** Maps each collection type to its switch case index. */
public abstract class ContentTypeSwitch {

    public static final int[] $SwitchMap$catalog$CollectionType;

    static {
        int[] is = new int[CollectionType.values().length];
        // A constant missing from the loaded enum throws NoSuchFieldError, which leaves its slot
        // at 0 instead of failing class loading.
        try {
            is[CollectionType.Playlist.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionType.Pack.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$catalog$CollectionType = is;
    }
}
