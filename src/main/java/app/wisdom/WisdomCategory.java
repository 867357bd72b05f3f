/*
 * Wisdom categories, each with a lowercase string id (theory or life) read through getId.
 * getEntries returns the list built once from values().
 */
package app.wisdom;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WisdomCategory {
    Theory("theory"),
    Life("life");

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final DomainMapper Companion = new DomainMapper();
    @NotNull
    private final String id;

    WisdomCategory(String str) {
        this.id = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
