package app.course.details

/**
 * Every field is optional; the body offsets default to 0.
 */
data class ExtendedSessionDetails(
    val isStartingBellEnabled: Boolean = false,
    val startingBellName: String? = null,
    val isEldaViaEnabled: Boolean = false,
    val eldaViaName: String? = null,
    val totalDurationInMillis: Long = 0L,
    val isCustomDuration: Boolean = false,
    val countdownDurationInSeconds: Int? = null,
    val bodyStartOffsetInMillis: Long = 0L,
    val bodyEndOffsetInMillis: Long = 0L,
)
