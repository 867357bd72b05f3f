/*
 * Fills two tables, one for the entity report section enum and one for the report section enum.
 * Each maps a constant's ordinal to CalendarWeek 1, TotalActivity 2, TeachersCircles 3 or
 * Categories 4, and unlisted constants keep 0.
 */
package app.mapper7;

import app.entity.ReportSectionEntity;

/**
 * Ordinal lookup tables for switches over the report section enums.
 */
public abstract class ReportSectionMap {
    public static final int[] $SwitchMap$app$entity$ReportSectionEntity;
    public static final int[] $SwitchMap$app$report$ReportSection;

    static {
        // Sized by values(), so every ordinal indexes inside the array. A constant missing at
        // runtime throws NoSuchFieldError, which is caught for that entry alone, leaving its slot
        // 0.
        int[] is = new int[ReportSectionEntity.values().length];
        try {
            is[ReportSectionEntity.CalendarWeek.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReportSectionEntity.TotalActivity.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReportSectionEntity.TeachersCircles.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReportSectionEntity.Categories.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ReportSectionEntity = is;
        // Repeats the same four numbers, so constants with the same name in both enums share a
        // case number.
        int[] is1 = new int[app.report.ReportSection.values().length];
        try {
            is1[app.report.ReportSection.CalendarWeek.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[app.report.ReportSection.TotalActivity.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[app.report.ReportSection.TeachersCircles.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[app.report.ReportSection.Categories.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$report$ReportSection = is1;
    }
}
