/*
 * Pairs a course part with its course view and the listener's progress: a finished flag, the
 * playback position in milliseconds, the last listen time and the bookmark state.
 */
package app.entity

import kotlinx.datetime.Instant

data class PartialCourseWithCourseEntity(
    val partialCourseEntity: PartialCourseEntity,
    val course: CourseViewEntity,
    val isFinished: Boolean,

    val playbackPositionInMillis: Long,

    val lastTimeListenedAt: Instant?,
    val isBookmarked: Boolean,
    val bookmarkedAt: Instant?
)
