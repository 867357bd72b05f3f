/*
 * Five feed item types; getEntries returns one list built from values() when the enum is first
 * loaded.
 */
package app.entity;


import org.jetbrains.annotations.NotNull;

public enum FeedItemType {
    Course,
    Clip,
    Daily,
    Moment,
    ShowEpisode;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
