package app.onboarding4;

import app.cache3.ProtoDataStoreSerializer;

import kotlin.collections.k0_2;

import app.cache.proto.LongBoardingPreferencesCacheEntity;
import app.cache.proto.PracticeFrequencyType;
import app.cache.proto.TimeOfDayType;

/**
 * Default preferences entity together with its serializer.
 */
public abstract class PlanSerializer {

    /**
     * The default preferences use the empty-collection value k0_2.a, the Unspecified time of day
     * and frequency, and null for the last field, so a fresh cache holds no choices.
     */
    public static final ProtoDataStoreSerializer planSerializer =
            new ProtoDataStoreSerializer(
                    new LongBoardingPreferencesCacheEntity(
                            k0_2.a,
                            TimeOfDayType.TimeOfDayTypeUnspecified,
                            PracticeFrequencyType.PracticeFrequencyTypeUnspecified,
                            null),
                    LongBoardingPreferencesCacheEntity.Companion.serializer());
}
