/*
 * Stateless OnboardingStep shared through its INSTANCE singleton.
 */
package app.onboarding5;

public final class SkipOnboardingStep implements OnboardingStep {
    public static final SkipOnboardingStep INSTANCE = new SkipOnboardingStep();
}
