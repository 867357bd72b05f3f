/*
 * Enum of the three onboarding phases Prelogin, Login and Other; getEntries returns a list built
 * once from values().
 */
package app.onboarding.screens;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum OnboardingPhase {
    Prelogin,
    Login,
    Other;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
