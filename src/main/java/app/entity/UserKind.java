package app.entity;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum UserKind {
    User,
    Internal;

    /**
     * Entries built once from values().
     */
    private static final ox.a entries = EnumEntriesFactory.createEntries(values());

    @NotNull
    public static ox.a getEntries() {
        return entries;
    }
}
