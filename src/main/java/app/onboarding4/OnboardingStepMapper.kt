/*
 * Converts the domain onboarding step to and from its cache entity, which holds a single step.
 * Both methods cast their argument first, so any other type throws. Each when is used as an
 * expression and must cover every value, so a new step needs a branch on both sides.
 */
package app.onboarding4

import app.cache.proto.LongBoardingCurrentStep
import app.cache.proto.LongBoardingCurrentStepCacheEntity
import app.mapper.EntityMapper2 as EntityMapper
import domain.LongBoardingStep as AppScreenProto

class OnboardingStepMapper : EntityMapper {

	override fun toEntity(model: Any): Any {
		model as AppScreenProto
		return LongBoardingCurrentStepCacheEntity(
			step = when (model) {
				AppScreenProto.Home -> LongBoardingCurrentStep.Home
				AppScreenProto.LevelOfExperience -> LongBoardingCurrentStep.LevelOfExperience
				AppScreenProto.OnboardingCarousel -> LongBoardingCurrentStep.OnboardingCarousel
				AppScreenProto.Paywall -> LongBoardingCurrentStep.Paywall
				// Undefined is stored as LevelOfExperience, so it reads back as LevelOfExperience;
				// toModel never yields Undefined.
				AppScreenProto.Undefined -> LongBoardingCurrentStep.LevelOfExperience
			}
		)
	}

	override fun toModel(entity: Any): Any {
		entity as LongBoardingCurrentStepCacheEntity
		return when (entity.step) {
			LongBoardingCurrentStep.Home -> AppScreenProto.Home
			LongBoardingCurrentStep.LevelOfExperience -> AppScreenProto.LevelOfExperience
			LongBoardingCurrentStep.OnboardingCarousel -> AppScreenProto.OnboardingCarousel
			LongBoardingCurrentStep.Paywall -> AppScreenProto.Paywall
		}
	}
}
