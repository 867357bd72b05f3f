package app.onboarding4;

import webbridge.MultiTypeHolder;

import app.cache.proto.LongBoardingCurrentStep;
import app.cache.proto.LongBoardingCurrentStepCacheEntity;

/**
 * Default current-step entity together with its serializer.
 */
public abstract class LevelOfExperienceSerializer {

    /**
     * Holds a LevelOfExperience entity as the default value, so the current step starts at the
     * first onboarding screen when nothing is cached.
     */
    public static final MultiTypeHolder levelOfExperienceSerializer =
            new MultiTypeHolder(
                    new LongBoardingCurrentStepCacheEntity(
                            LongBoardingCurrentStep.LevelOfExperience),
                    LongBoardingCurrentStepCacheEntity.Companion.serializer());
}
