package app.experiment

import app.onboarding.screens.OnboardingPhase
import app.onboarding.screens.OnboardingScreen

/**
 * The experiment asked about and the onboarding phase the request comes from
 * (ExperimentEnrollmentManager builds it; GetExperimentVariantUseCase reads both).
 */
data class ExperimentParams(
    val experimentId: OnboardingScreen,
    val source: OnboardingPhase,
)
