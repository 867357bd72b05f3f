/*
 * Pairs a bookmarked clip with its course, exposing the clip's id and passing its bookmarkedAt
 * time to BookmarkItem.
 */
package app.bookmark3

import app.content.ContentItem
import app.course3.CourseDataModel
import partialcourse.CourseIdentifier

internal data class ClipBookmark(
    val clip: CourseIdentifier,
    val course: CourseDataModel
) : BookmarkItem(clip.bookmarkedAt, null), ContentItem {
    /** The clip's id, the one a playlist session names. */
    override val id: String get() = clip.id

    /**
     * Keeps the same clip and replaces only the course.
     */
    fun withCourse(course: CourseDataModel) = ClipBookmark(clip, course)

    override fun toString(): String = "Clip(clip=$clip, course=$course)"
}
