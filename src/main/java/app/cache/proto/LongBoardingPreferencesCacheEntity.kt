/*
 * Holds the selected purposes, time of day, practice frequency and an optional course hash. These
 * default to an empty list, Unspecified enum values and null.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
public data class LongBoardingPreferencesCacheEntity(
    val selectedPurposes: List<String> = emptyList(),
    val selectedTime: TimeOfDayType = TimeOfDayType.TimeOfDayTypeUnspecified,
    val selectedFrequency: PracticeFrequencyType =
        PracticeFrequencyType.PracticeFrequencyTypeUnspecified,
    val courseHash: String? = null,
) {
    public companion object
}
