package app.entity;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum CourseLevel {
    Program,
    Part,
    Unit;

    /**
     * Entries built once from values(), in declaration order.
     */
    private static final ox.a entries = EnumEntriesFactory.createEntries(values());

    @NotNull
    public static ox.a getEntries() {
        return entries;
    }
}
