/*
 * Wraps the current onboarding step as an immutable value.
 */
package app.onboarding2

data class LongBoardingSetup(
    val currentStep: OnboardingStep
)
