/*
 * Immutable value holder for one course's ids, text, start and end times, category, bookmark and
 * finish state, and playback progress.
 */
package app.course.usecases

import kotlinx.datetime.Instant

data class PartialCourseModel(
    val id: String,
    val contentId: String,
    val title: String,
    val description: String,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val category: Course,
    val bookmarkedAt: Instant?,
    val isBookmarked: Boolean,
    val isFinished: Boolean,
    val playbackPositionInMillis: Long,
    val lastTimeListenedAt: Instant?,
    val createdAt: Instant
)
