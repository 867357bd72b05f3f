package contentinfo;

import app.work2.EnumEntriesFactory;

import enumentries.EnumEntryList;

import org.jetbrains.annotations.NotNull;

/**
 * Reordering constants changes ordinals and the order returned by getEntries.
 */
public enum ContentKind {
    Course,
    Clip,
    Daily,
    Moment;


    /**
     * Captured from values() at class load, in declaration order.
     */
    private static final EnumEntryList entries = EnumEntriesFactory.entriesOf(values());

    @NotNull
    public static final ContentKindCompanion Companion = new ContentKindCompanion();

    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }
}
