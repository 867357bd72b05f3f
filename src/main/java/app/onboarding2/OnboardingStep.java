package app.onboarding2;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Ordinals follow declaration order; OnboardingSteps holds the sequence actually walked.
 */
public enum OnboardingStep {
    LevelOfExperience,
    OnboardingCarousel,
    Paywall,
    Home;
    private static final ox.a $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static ox.a getEntries() {
        return $ENTRIES;
    }
}
