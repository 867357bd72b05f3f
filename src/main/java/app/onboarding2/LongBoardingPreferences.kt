/*
 * Holds a user's chosen purposes, reminder time and frequency, and optional course.
 */
package app.onboarding2

data class LongBoardingPreferencesModel(
    val selectedPurposes: ArrayList<Any>,
    val selectedTime: TimeOfDay,
    val selectedFrequency: ReminderFrequency,
    val courseId: String?
)
