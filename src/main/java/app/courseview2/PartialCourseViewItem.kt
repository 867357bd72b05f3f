/*
 * Holds the display-ready state of one course entry: ids and text, a start and end time in
 * milliseconds, bookmark and finish flags, progress as a raw value plus preformatted text and a
 * percentage, and visibility and playback flags.
 */
package app.courseview2

import app.course.usecases.Course as ClipType

import kotlinx.datetime.Instant

data class PartialCourseViewItem(
    val id: String,
    val contentId: String,
    val title: String,
    val description: String,
    val formattedDescription: String,

    val startTimeMs: Long,
    val endTimeMs: Long,
    val category: ClipType,

    val bookmarkedAt: Instant?,

    val isBookmarked: Boolean,
    val isFinished: Boolean,

    val progress: Long,
    val progressBarFormattedText: String,
    val progressBarPercent: Int,

    val durationText: String,

    val isProgressBarVisible: Boolean,
    val isFinishedVisible: Boolean,

    val isTrackPlaying: Boolean,
    val isCurrentlyPlaying: Boolean,
    val isHighlighted: Boolean,

    val playedAt: Instant?,

    val isAvailable: Boolean
) {
    /**
     * Maps the percentage to a 0 to 1 fraction and clamps it, so 45 gives 0.45, 150 gives 1.0 and
     * -10 gives 0.0.
     */
    fun progressFraction() = (progressBarPercent/100f).coerceIn(0f, 1f)
}
