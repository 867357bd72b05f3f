package app.onboarding4;

import app.cache3.ProtoDataStoreSerializer;


import app.cache.proto.LongBoardingPreferencesCacheEntity;
import app.cache.proto.PracticeFrequencyType;
import app.cache.proto.TimeOfDayType;

/**
 * Default preferences entity together with its serializer.
 */
public abstract class PlanSerializer {

    /**
     * The default preferences use the empty-collection value kotlin.collections.CollectionsKt.emptyList(), the Unspecified time of day
     * and frequency, and null for the last field, so a fresh cache holds no choices.
     */
    public static final ProtoDataStoreSerializer planSerializer =
            new ProtoDataStoreSerializer(
                    new LongBoardingPreferencesCacheEntity(
                            kotlin.collections.CollectionsKt.emptyList(),
                            TimeOfDayType.TimeOfDayTypeUnspecified,
                            PracticeFrequencyType.PracticeFrequencyTypeUnspecified,
                            null),
                    LongBoardingPreferencesCacheEntity.Companion.serializer());
}
