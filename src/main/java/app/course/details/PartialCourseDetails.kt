/*
 * Immutable record pairing a course item's ids and title with millisecond start and end times.
 */
package app.course.details

data class PartialCourseDetails(
    val id: String,
    val title: String,
    val contentId: String,
    val startTimeMs: Long,
    val endTimeMs: Long
)
