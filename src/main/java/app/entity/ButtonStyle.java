/*
 * Two button styles; getEntries returns the one list built from values() at class load.
 */
package app.entity;


import org.jetbrains.annotations.NotNull;

public enum ButtonStyle {
    Default,
    Secondary;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
