package app.onboarding.screens;

import app.work2.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum OnboardingPhase {
    Prelogin,
    Login,
    Other;
    
    /**
     * Built once from values(), in declaration order: Prelogin, Login, Other.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
