/*
 * Four activity kinds. A static entries list built from values() and an ItemType Companion are
 * both set when the enum initialises.
 */
package app.content2;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ActivityKind {

    LESSON,
    MEDITATION,
    LIFE,
    THEORY;

    @NotNull
    public static final ItemType Companion;
    private static final EnumEntries entries;

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        ActivityKind[] values = values();
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
        Companion = new ItemType();
    }
}
