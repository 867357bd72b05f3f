/*
 * Kotlin-style enum with a single constant, Course, that exposes its entries through getEntries
 * and a Companion instance.
 */
package app.course.usecases;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum Course {
    Course;

    @NotNull
    public static final Companion Companion = new Companion();

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
