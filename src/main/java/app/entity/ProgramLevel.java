/*
 * Three program levels, Day, Phase and Unit, with entries built once from values().
 */
package app.entity;


import org.jetbrains.annotations.NotNull;

public enum ProgramLevel {
    Day,
    Phase,
    Unit;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
