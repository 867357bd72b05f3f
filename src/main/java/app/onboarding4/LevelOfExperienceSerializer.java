/*
 * Holds one shared serializer for the cached onboarding current step, built with an entity set to
 * the LevelOfExperience step.
 */
package app.onboarding4;

import app.cache3.ProtoDataStoreSerializer;

import app.cache.proto.LongBoardingCurrentStep;
import app.cache.proto.LongBoardingCurrentStepCacheEntity;

/**
 * Default current-step entity together with its serializer.
 */
public abstract class LevelOfExperienceSerializer {

    /**
     * Created once when the class is first used and shared by every caller.
     */
    public static final ProtoDataStoreSerializer levelOfExperienceSerializer =
            new ProtoDataStoreSerializer(
                    new LongBoardingCurrentStepCacheEntity(
                            LongBoardingCurrentStep.LevelOfExperience),
                    LongBoardingCurrentStepCacheEntity.Companion.serializer());
}
