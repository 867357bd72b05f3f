/*
 * Holds a partial item's ids, title, progress, and millisecond start and end times.
 */
package app.mapping6

data class PartialCourseParams(
    val id: String,
    val title: String,
    val progress: Long,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val contentId: String
)
