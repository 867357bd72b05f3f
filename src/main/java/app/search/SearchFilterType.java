package app.search;

import app.work2.EnumEntriesFactory;

import enumentries.EnumEntryList;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order fixes ordinals and the order of getEntries.
 */
public enum SearchFilterType {
    ContentType,
    ContentLength,
    ContentFormat;


    /**
     * Built once at class load from values().
     */
    private static final EnumEntryList entries = EnumEntriesFactory.entriesOf(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }
}
