/*
 * Names the three kinds of search filter (content type, length and format) and returns them as a
 * typed EnumEntries list in declaration order.
 */
package app.search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SearchFilterType {
    ContentType,
    ContentLength,
    ContentFormat;


    private static final EnumEntries<SearchFilterType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SearchFilterType> getEntries() {
        return entries;
    }
}
