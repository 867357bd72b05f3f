package app.onboarding2;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Constants run from earliest to latest in the day; reordering changes ordinals and entry order.
 */
public enum TimeOfDay {
    EarlyMorning,
    MidMorning,
    Noon,
    Afternoon,
    Evening;
    private static final ox.a $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static ox.a getEntries() {
        return $ENTRIES;
    }
}
