package app.entity

import kotlinx.datetime.Instant as Timestamp

/**
 * Pairs a partial course with its full course; stats describe the partial one.
 */
data class PartialCourseWithCourseEntity(
    val partialCourseEntity: PartialCourseEntity,
    val course: CourseViewEntity,
    val isFinished: Boolean,

    val playbackPositionInMillis: Long,

    val lastTimeListenedAt: Timestamp?,
    val isBookmarked: Boolean,
    val bookmarkedAt: Timestamp?
)
