/*
 * Builds six tables, one for each cached or domain enum for purpose, time of day and practice
 * frequency. Each table turns an enum constant's ordinal into a small fixed case number. A switch
 * can index a table with value.ordinal() and branch on the result, so its cases keep working even
 * if the enum's constants are reordered. Each table is filled once in the static initializer, when
 * the class is first used, and the code here does not change it afterwards.
 */
package app.onboarding4;

import app.cache.proto.PracticeFrequencyType;
import app.cache.proto.PurposeType;
import app.cache.proto.TimeOfDayType;

import domain.PracticeFrequency;
import domain.Purpose;
import domain.TimeOfDay;

/**
 * Ordinal lookup tables for switches over the cached and the domain purpose, time of day and
 * practice frequency enums.
 */
public abstract class ReminderSwitchMap {
    /**
     * Indexed by PurposeType ordinal: ManagingAnxiety gives 1, and so on through
     * PurposeTypeUnspecified, which gives 7.
     */
    public static final int[] $SwitchMap$app$cache$proto$PurposeType;
    /**
     * This domain table stops at SomethingElse, 6, and has no unspecified entry, so any Purpose
     * constant not listed reads 0, the array default.
     */
    public static final int[] $SwitchMap$domain$Purpose;
    public static final int[] $SwitchMap$app$cache$proto$TimeOfDayType;
    public static final int[] $SwitchMap$domain$TimeOfDay;
    public static final int[] $SwitchMap$app$cache$proto$PracticeFrequencyType;
    public static final int[] $SwitchMap$domain$PracticeFrequency;

    static {
        // Sized to the enum's current constant count, so every ordinal is a valid index. Constants
        // not assigned below stay 0, which matches no case label.
        int[] purposeTypes = new int[PurposeType.values().length];
        try {
            // If a constant no longer exists when this runs, reading it throws NoSuchFieldError.
            // Catching each one on its own keeps the other entries and lets the class still load,
            // with that slot left at 0.
            purposeTypes[PurposeType.ManagingAnxiety.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            purposeTypes[PurposeType.ExploringMindfulness.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            purposeTypes[PurposeType.ImproveSleep.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            purposeTypes[PurposeType.ReduceStress.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            purposeTypes[PurposeType.FeelContentment.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            purposeTypes[PurposeType.SomethingElse.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            purposeTypes[PurposeType.PurposeTypeUnspecified.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cache$proto$PurposeType = purposeTypes;
        int[] purposes = new int[Purpose.values().length];
        try {
            purposes[Purpose.ManagingAnxiety.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            purposes[Purpose.ExploringMindfulness.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            purposes[Purpose.ImproveSleep.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            purposes[Purpose.ReduceStress.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            purposes[Purpose.FeelContentment.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            purposes[Purpose.SomethingElse.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$domain$Purpose = purposes;
        // Time of day follows the same scheme, from EarlyMorning 1 up to Evening 5. The cached
        // enum adds TimeOfDayTypeUnspecified as 6.
        int[] timeOfDayTypes = new int[TimeOfDayType.values().length];
        try {
            timeOfDayTypes[TimeOfDayType.EarlyMorning.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            timeOfDayTypes[TimeOfDayType.MidMorning.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            timeOfDayTypes[TimeOfDayType.Noon.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            timeOfDayTypes[TimeOfDayType.Afternoon.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            timeOfDayTypes[TimeOfDayType.Evening.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            timeOfDayTypes[TimeOfDayType.TimeOfDayTypeUnspecified.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cache$proto$TimeOfDayType = timeOfDayTypes;
        // The domain table has no sixth entry, so an unlisted TimeOfDay ordinal reads 0.
        int[] timesOfDay = new int[TimeOfDay.values().length];
        try {
            timesOfDay[TimeOfDay.EarlyMorning.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            timesOfDay[TimeOfDay.MidMorning.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            timesOfDay[TimeOfDay.Noon.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            timesOfDay[TimeOfDay.Afternoon.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            timesOfDay[TimeOfDay.Evening.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$domain$TimeOfDay = timesOfDay;
        // Frequencies run EveryDay 1, WeekdaysOnly 2, FewTimesAWeek 3, OnceAWeek 4. Only the
        // cached enum maps PracticeFrequencyTypeUnspecified, to 5.
        int[] frequencyTypes = new int[PracticeFrequencyType.values().length];
        try {
            frequencyTypes[PracticeFrequencyType.EveryDay.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            frequencyTypes[PracticeFrequencyType.WeekdaysOnly.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            frequencyTypes[PracticeFrequencyType.FewTimesAWeek.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            frequencyTypes[PracticeFrequencyType.OnceAWeek.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            frequencyTypes[PracticeFrequencyType.PracticeFrequencyTypeUnspecified.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cache$proto$PracticeFrequencyType = frequencyTypes;
        // Example: PracticeFrequency.OnceAWeek.ordinal() indexes this table and yields 4, whatever
        // position the constant holds in its enum.
        int[] frequencies = new int[PracticeFrequency.values().length];
        try {
            frequencies[PracticeFrequency.EveryDay.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            frequencies[PracticeFrequency.WeekdaysOnly.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            frequencies[PracticeFrequency.FewTimesAWeek.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            frequencies[PracticeFrequency.OnceAWeek.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$domain$PracticeFrequency = frequencies;
    }
}
