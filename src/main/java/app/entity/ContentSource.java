/*
 * Seven content sources plus a Companion field holding one ContentSourceCompanion instance.
 */
package app.entity;


import org.jetbrains.annotations.NotNull;

public enum ContentSource {
    Course,
    Clip,
    Daily,
    Moment,
    Pack,
    Playlist,
    Program;

    /**
     * Entries follow declaration order, so reordering or inserting constants changes list
     * positions and ordinals.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final ContentSourceCompanion Companion = (new ContentSourceCompanion());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
