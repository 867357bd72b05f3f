/*
 * Self-timer settings record; built with no arguments, it is off and has no interval or duration.
 */
package app.course.details

data class SelfTimerDetails(
    val isSelfTimer: Boolean = false,
    val intervalTime: String? = null,
    val totalDurationInMillis: Long? = null
)
