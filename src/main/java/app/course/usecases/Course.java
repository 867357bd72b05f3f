package app.course.usecases;

import app.work2.EnumEntriesFactory;

import enumentries.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Single-constant enum; its entries list always has exactly one element.
 */
public enum Course {
    Course;

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Cached entries list built from values().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.fromValues(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
