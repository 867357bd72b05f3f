/*
 * Pairs a clip fragment with a course id for ContentDataMapper kind 0.
 */
package app.course2

import app.fragment.ClipFragment

data class PartialCourseContent(
    val clipFragment: ClipFragment,
    val courseId: String,
)
