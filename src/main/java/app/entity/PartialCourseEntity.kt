/*
 * Describes one part of a course: its content id, text, category, creation time, and start and end
 * times in milliseconds.
 */
package app.entity

import kotlinx.datetime.Instant

data class PartialCourseEntity(
    val id: String,
    val contentId: String,
    val title: String,
    val description: String,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val category: String,
    val createdAt: Instant
)
