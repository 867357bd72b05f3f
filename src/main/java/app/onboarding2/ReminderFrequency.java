package app.onboarding2;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum ReminderFrequency {
    EveryDay,
    WeekdaysOnly,
    FewTimesAWeek,
    OnceAWeek;
    /**
     * Declaration order is the ordinal order; reordering changes ordinal values and the order of
     * getEntries.
     */
    private static final ox.a $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static ox.a getEntries() {
        return $ENTRIES;
    }
}
