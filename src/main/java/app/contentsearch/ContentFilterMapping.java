/*
 * Maps FilterKind constants to small switch indices through their ordinals.
 */
package app.contentsearch;

import searchfilter.FilterKind;

/**
 * Switch indices for the FilterKind constants.
 */
public abstract class ContentFilterMapping {
    public static final int[] $SwitchMap$searchfilter$FilterKind;

    static {
        // The array is sized to every FilterKind constant, and any constant not assigned below
        // keeps index 0.
        int[] indices = new int[FilterKind.values().length];
        // If a listed constant is missing from the FilterKind class present at run time, the
        // access throws NoSuchFieldError and the slot is left at 0 instead of failing class
        // loading.
        try {
            indices[FilterKind.ContentLength.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[FilterKind.ContentType.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[FilterKind.ContentFormat.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$searchfilter$FilterKind = indices;
    }
}
