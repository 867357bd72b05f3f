/*
 * Represents a bookmarked course, handing BookmarkItem its bookmarkedAt time and number.
 */
package app.bookmark3

import app.course3.CourseDataModel

internal data class CourseBookmark(
    val course: CourseDataModel
) : BookmarkItem(
    course.bookmarkedAt,
    course.number
) {
    override fun toString(): String = "Course(course=$course)"
}
