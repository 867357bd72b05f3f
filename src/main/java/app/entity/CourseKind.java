/*
 * Three course kinds; the entries list is built once from values() and shared by every getEntries
 * call.
 */
package app.entity;


import org.jetbrains.annotations.NotNull;

public enum CourseKind {
    Challenge,
    Course,
    CaldeLix;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
