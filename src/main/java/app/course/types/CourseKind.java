package app.course.types;

import app.work2.EnumEntriesFactory;

import enumentries.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CourseKind {
    Challenge,
    Course,
    CaldeLix;

    /**
     * Computed once from values(), in declaration order, and shared by callers.
     */
    private static final EnumEntries entries = EnumEntriesFactory.of(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
