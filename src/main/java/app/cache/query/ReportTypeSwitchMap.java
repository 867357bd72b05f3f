/*
 * Builds a table indexed by ReportType ordinal at class initialization: CalendarWeek 1,
 * TotalActivity 2, TeachersCircles 3 and Categories 4. Each entry is set in its own try, so a
 * constant missing at runtime only leaves its slot at the default 0.
 */
package app.cache.query;

import app.entity.ReportType;

/** Ordinal lookup table for switches over {@link ReportType}. */
public abstract class ReportTypeSwitchMap {
    public static final int[] $SwitchMap$app$entity$ReportType;

    static {
        int[] reportTypes = new int[ReportType.values().length];
        try {
            reportTypes[ReportType.CalendarWeek.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reportTypes[ReportType.TotalActivity.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reportTypes[ReportType.TeachersCircles.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            reportTypes[ReportType.Categories.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ReportType = reportTypes;
    }
}
