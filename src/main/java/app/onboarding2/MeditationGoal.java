/*
 * Lists six meditation goals and exposes them as a Kotlin EnumEntries list.
 */
package app.onboarding2;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MeditationGoal {
    ManagingAnxiety,
    ExploringMindfulness,
    ImproveSleep,
    ReduceStress,
    FeelContentment,
    SomethingElse;
    /**
     * Built once from values(), so getEntries returns the same list in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
