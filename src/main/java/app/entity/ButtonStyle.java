package app.entity;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum ButtonStyle {
    Default,
    Secondary;

    /**
     * Entry list computed once at class initialization.
     */
    private static final ox.a entries = EnumEntriesFactory.createEntries(values());

    @NotNull
    public static ox.a getEntries() {
        return entries;
    }
}
