/*
 * Carries the same progress and bookmark fields as PartialCourseWithCourseEntity, but holds only
 * the course part, without its course.
 */
package app.entity

import kotlinx.datetime.Instant

data class PartialCourseWithStatsEntity(
    val partialCourseEntity: PartialCourseEntity,
    val isFinished: Boolean,
    val playbackPositionInMillis: Long,
    val lastTimeListenedAt: Instant?,
    val isBookmarked: Boolean,
    val bookmarkedAt: Instant?
)
