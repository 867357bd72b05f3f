package partialcourse

import app.course4.ContentCategory
import kotlinx.datetime.Instant

/**
 * A clip: the part of a course's track between [startTimeMs] and [endTimeMs], with its own title,
 * and the listener's state of it where it was read with its stats (a clip in a playlist).
 */
data class CourseIdentifier(
    val id: String,
    val contentId: String,
    val title: String,
    val description: String,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val category: ContentCategory,
    val createdAt: Instant,
    val bookmarkedAt: Instant? = null,
    val lastTimeListenedAt: Instant? = null,
    val isCompletedWithoutPlayback: Boolean = false,
    val playbackPositionInMillis: Long = 0L,
    val isBookmarked: Boolean = false,
)
