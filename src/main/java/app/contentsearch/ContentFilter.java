/*
 * Enumerates four content filters, each carrying a fixed string key readable through getRaw, such
 * as ContentType with "categories". The entries list is built once from values().
 */
package app.contentsearch;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContentFilter {
    ContentLength("audio_length_range"),
    ContentType("categories"),
    ContentFormat("type"),
    New("new_until");

    /**
     * This is built once at class initialisation from values(), so getEntries returns the same
     * object on every call.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String raw;

    ContentFilter(String raw) {
        this.raw = raw;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getRaw() {
        return this.raw;
    }
}
