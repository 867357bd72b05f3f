/*
 * Another abstract OnboardingStep base, which also declares no members.
 */
package app.onboarding5;

public abstract class BaseOnboardingStep implements OnboardingStep {
}
