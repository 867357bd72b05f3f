/*
 * Two user kinds, User and Internal, with a shared entries list built from values().
 */
package app.entity;


import org.jetbrains.annotations.NotNull;

public enum UserKind {
    User,
    Internal;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
