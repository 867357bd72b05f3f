/*
 * Lists four reminder frequencies and exposes them as a Kotlin EnumEntries list.
 */
package app.onboarding2;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReminderFrequency {
    EveryDay,
    WeekdaysOnly,
    FewTimesAWeek,
    OnceAWeek;
    /**
     * Built once at class load from values(), keeping declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
