/*
 * Lists four onboarding steps and exposes them as a Kotlin EnumEntries list.
 */
package app.onboarding2;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OnboardingStep {
    LevelOfExperience,
    OnboardingCarousel,
    Paywall,
    Home;
    /**
     * Built once at class load from values(), keeping declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
