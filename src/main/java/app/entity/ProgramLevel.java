package app.entity;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum ProgramLevel {
    Day,
    Phase,
    Unit;

    /**
     * Entry list computed once from values(); declaration order is kept.
     */
    private static final ox.a entries = EnumEntriesFactory.createEntries(values());

    @NotNull
    public static ox.a getEntries() {
        return entries;
    }
}
