package app.content2;

import app.work2.EnumEntriesFactory;

import enumentries.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Ordinals follow declaration order; adding a constant in the middle changes later ordinals.
 */
public enum ActivityKind {

    LESSON,
    MEDITATION,
    LIFE;

    @NotNull
    public static final ItemType Companion;
    private static final EnumEntries entries;

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        ActivityKind[] values = values();
        entries = EnumEntriesFactory.D(values);
        Companion = new ItemType();
    }
}
