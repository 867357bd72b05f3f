package app.entity;

import app.work2.EnumEntriesFactory;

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
     * Entries built once from values(); the seven constants stay in declaration order.
     */
    private static final ox.a entries = EnumEntriesFactory.createEntries(values());
    @NotNull
    public static final ContentSourceCompanion Companion = (new ContentSourceCompanion());

    @NotNull
    public static ox.a getEntries() {
        return entries;
    }
}
