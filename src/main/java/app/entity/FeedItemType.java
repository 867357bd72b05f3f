package app.entity;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum FeedItemType {
    Course,
    Clip,
    Daily,
    Moment,
    ShowEpisode;

    /**
     * Entries built once from values(); the five constants stay in declaration order.
     */
    private static final ox.a entries = EnumEntriesFactory.createEntries(values());

    @NotNull
    public static ox.a getEntries() {
        return entries;
    }
}
