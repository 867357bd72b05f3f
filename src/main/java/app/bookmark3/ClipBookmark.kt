package app.bookmark3

import app.course3.CourseDataModel
import partialcourse.CourseIdentifier

internal data class ClipBookmark(
    val clip: CourseIdentifier,
    val course: CourseDataModel
) : BookmarkItem(clip.bookmarkedAt, null) {
    /**
     * Keeps the clip identifier and swaps only the course.
     */
    fun withCourse(course: CourseDataModel) = ClipBookmark(clip, course)

    override fun toString(): String = "Clip(clip=$clip, course=$course)"
}
