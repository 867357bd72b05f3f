/*
 * Enumerates four report views, each paired with a lowercase snake_case id string; entries holds
 * the constants in declaration order.
 */
package app.dashboard;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ReportViewKind {
    CalendarWeek("calendar_week"),
    TotalActivity("total_activity"),
    TeachersCircles("teachers_circles"),
    Categories("categories");

    /**
     * Built once from values() when the enum class initializes, so getEntries returns the same
     * object on every call rather than a fresh array.
     */
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final ReportViewKindCompanion Companion = new ReportViewKindCompanion();
    @NotNull
    private final String id;

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    ReportViewKind(String str) {
        this.id = str;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
