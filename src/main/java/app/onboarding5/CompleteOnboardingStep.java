/*
 * Stateless OnboardingStep that is exposed as the single INSTANCE.
 */
package app.onboarding5;

public final class CompleteOnboardingStep implements OnboardingStep {
    public static final CompleteOnboardingStep INSTANCE = new CompleteOnboardingStep();
}
