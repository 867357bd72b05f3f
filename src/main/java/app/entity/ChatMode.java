/*
 * Four chat modes with an entries list built once from values().
 */
package app.entity;


import org.jetbrains.annotations.NotNull;

public enum ChatMode {
    Conversations,
    QA,
    Standard,
    None;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * Holds one instance of the empty ChatModeCompanion class.
     */
    @NotNull
    public static final ChatModeCompanion Companion = (new ChatModeCompanion());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
