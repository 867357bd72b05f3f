/*
 * Two tab types, Home and Explore, listed by getEntries from one list built at class load.
 */
package app.entity;


import org.jetbrains.annotations.NotNull;

public enum TabType {
    Home,
    Explore;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
