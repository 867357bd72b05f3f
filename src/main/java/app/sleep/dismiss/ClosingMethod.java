package app.sleep.dismiss;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Names match PlayerClosingMethod one for one, and DismissSwitchMaps gives equal names equal case
 * numbers.
 */
public enum ClosingMethod {
    PlayerStart,
    SlideToClose,
    SlideToResume,
    TapToClose,
    AppForceClose,
    PlayerResume,
    PlayerRestart;

    private static final ox.a $ENTRIES = EnumEntriesFactory.createEnumEntries(values());

    @NotNull
    public static ox.a getEntries() {
        return $ENTRIES;
    }
}
