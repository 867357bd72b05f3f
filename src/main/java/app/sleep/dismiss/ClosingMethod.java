/*
 * Seven closing methods in a fixed order. getEntries returns a list built once from values().
 * DismissSwitchMaps indexes arrays by these ordinals, so reordering the constants changes which
 * slot each one uses.
 */
package app.sleep.dismiss;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ClosingMethod {
    PlayerStart,
    SlideToClose,
    SlideToResume,
    TapToClose,
    AppForceClose,
    PlayerResume,
    PlayerRestart;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
