package partialcourse

import app.course4.ContentCategory
import kotlinx.datetime.Instant

/**
 * A clip: the part of a course's track between [startTimeMs] and [endTimeMs], with its own title.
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
)
