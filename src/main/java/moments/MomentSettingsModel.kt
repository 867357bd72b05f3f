package moments

import kotlinx.datetime.LocalTime

/**
 * The user's moments reminders: whether they are on, the daily window they come in, and whether
 * the user has set them at all (unset settings show the 9:00 to 22:00 default).
 */
data class MomentSettingsModel(
    val isEnabled: Boolean,
    val startTime: LocalTime,
    val endTime: LocalTime,
    val isSet: Boolean,
)
