package domain

/**
 * The step of the long onboarding the user is on; Undefined before one is known.
 */
enum class LongBoardingStep {
    LevelOfExperience,
    OnboardingCarousel,
    Paywall,
    Home,
    Undefined,
}
