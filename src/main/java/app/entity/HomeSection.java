package app.entity;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum HomeSection {
    CalendarWeek,
    TotalActivity,
    TeachersCircles,
    Categories;

    /**
     * Entries built once from values(); reordering constants changes this order.
     */
    private static final ox.a entries = EnumEntriesFactory.createEntries(values());

    @NotNull
    public static ox.a getEntries() {
        return entries;
    }
}
