/*
 * Two constants, Pack then Playlist. The static initializer builds entries once from values(), and
 * getEntries returns it unchanged.
 */
package widget;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ItemType {

    Pack,
    Playlist;

    @NotNull
    private static final kotlin.enums.EnumEntries entries;

    @NotNull
    public static final kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    static {
        kotlin.enums.EnumEntries enumEntries;

        enumEntries = EnumEntriesKt.enumEntries(values());
        entries = enumEntries;
    }
}
