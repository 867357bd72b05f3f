/*
 * Lists the four stats tabs; getEntries returns a list built once from values(), so every caller
 * shares one list in declaration order.
 */
package app.calendar;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum StatsTab {
    TotalActivity,
    CalendarWeek,
    TeachersCircles,
    Categories;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
