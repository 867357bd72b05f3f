/*
 * Three training stage constants; getEntries returns the same EnumEntries list, built once at
 * class load from values().
 */
package app.course.types;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum TrainingStage {
    Life,
    Practice,
    Theory;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
