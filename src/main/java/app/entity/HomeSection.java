/*
 * Four home sections; the entries list is built once and keeps declaration order, from
 * CalendarWeek to Categories.
 */
package app.entity;


import org.jetbrains.annotations.NotNull;

public enum HomeSection {
    CalendarWeek,
    TotalActivity,
    TeachersCircles,
    Categories;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
