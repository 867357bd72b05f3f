/*
 * Bundles a course's identity, category and per-item flags; download and bookmark visibility
 * default to shown, while the sleep timer defaults to unavailable.
 */
package app.course.details

import app.course4.ContentCategory
import app.course4.CourseId

data class CourseDetails(
    val courseId: String,
    val isLesson: Boolean,
    val category: ContentCategory,
    val isShowingFavorite: Boolean,
    val isDownloaded: Boolean,
    val isSmartDownloaded: Boolean,
    val isShowingDownload: Boolean = true,
    val isCaldeLix: Boolean = false,
    val isBookmarkAvailable: Boolean = true,
    val isSleepTimerAvailable: Boolean = false,
    val isBookmarked: Boolean,
    val type: CourseId,
)
