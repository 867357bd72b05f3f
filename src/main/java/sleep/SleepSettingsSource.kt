package sleep

import app.mapping5.DataMapper
import app.onboarding2.OnboardingStep
import domain.LongBoardingStep

/**
 * Maps the onboarding step to the long-boarding step that is cached, and back; an undefined
 * cached step reads back as the first step.
 */
class SleepSettingsSource : DataMapper<OnboardingStep, LongBoardingStep> {
    override fun toEntity(model: OnboardingStep): LongBoardingStep = LongBoardingStep.valueOf(model.name)

    override fun toModel(entity: LongBoardingStep): OnboardingStep =
        if (entity == LongBoardingStep.Undefined) OnboardingStep.LevelOfExperience else OnboardingStep.valueOf(entity.name)
}
