package app.onboarding2;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order fixes ordinals and the order getEntries returns; append new goals rather than
 * insert.
 */
public enum MeditationGoal {
    ManagingAnxiety,
    ExploringMindfulness,
    ImproveSleep,
    ReduceStress,
    FeelContentment,
    SomethingElse;
    private static final ox.a $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static ox.a getEntries() {
        return $ENTRIES;
    }
}
