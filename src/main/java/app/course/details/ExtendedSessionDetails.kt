package app.course.details

/**
 * Body offsets must be given; bells, duration and countdown are optional.
 */
data class ExtendedSessionDetails(
    val isStartingBellEnabled: Boolean = false,
    val startingBellName: String? = null,
    val isEldaViaEnabled: Boolean = false,
    val eldaViaName: String? = null,
    val totalDurationInMillis: Long = 0L,
    val isCustomDuration: Boolean = false,
    val countdownDurationInSeconds: Int? = null,
    val bodyStartOffsetInMillis: Long,
    val bodyEndOffsetInMillis: Long,
)
