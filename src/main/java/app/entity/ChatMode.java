package app.entity;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum ChatMode {
    Conversations,
    QA,
    Standard,
    None;

    /**
     * Entries built before Companion; both are created once at class load.
     */
    private static final ox.a entries = EnumEntriesFactory.createEntries(values());
    @NotNull
    public static final ChatModeCompanion Companion = (new ChatModeCompanion());

    @NotNull
    public static ox.a getEntries() {
        return entries;
    }
}
