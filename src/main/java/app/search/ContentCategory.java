/*
 * Lists the four categories a search can target, each pairing an id with a display title, exposed
 * in declaration order by getEntries.
 */
package app.search;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContentCategory {
    Speaker("Person", "Speaker"),
    Series("Pack", "Series"),
    Playlist("Playlist", "Playlist"),
    Sessions("Course", "Session");


    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final ContentCategoryCompanion Companion = new ContentCategoryCompanion();

    @NotNull
    private final String id;

    @NotNull
    private final String title;

    /**
     * For three values the id differs from the constant name, for example Sessions has id Course
     * and title Session.
     */
    ContentCategory(String id, String title) {
        this.id = id;
        this.title = title;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }
}
