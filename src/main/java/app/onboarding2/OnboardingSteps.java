/*
 * Holds all four onboarding steps as a Kotlin list, in the same order as the enum declares them.
 */
package app.onboarding2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class OnboardingSteps {
    public static final List steps = CollectionsKt.listOf(new OnboardingStep[]{OnboardingStep.LevelOfExperience, OnboardingStep.OnboardingCarousel, OnboardingStep.Paywall, OnboardingStep.Home});
}
