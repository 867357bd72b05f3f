package contentinfo;

import app.work2.EnumEntriesFactory;

import enumentries.EnumEntryList;

import org.jetbrains.annotations.NotNull;

/**
 * The declaration order fixes each constant's ordinal, which the switch table and the entries list
 * both rely on.
 */
public enum AccessScope {
    User,
    Internal,
    Shared;


    /**
     * Built once from values(), so the list follows declaration order.
     */
    private static final EnumEntryList entries = EnumEntriesFactory.entriesOf(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }
}
