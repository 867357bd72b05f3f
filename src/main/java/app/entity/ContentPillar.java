/*
 * Three content pillars, with an entries list created once from values() in the order declared.
 */
package app.entity;


import org.jetbrains.annotations.NotNull;

public enum ContentPillar {
    Life,
    Practice,
    Theory;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
