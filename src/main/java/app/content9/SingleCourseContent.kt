/*
 * Completion screen item carrying exactly one course model.
 */
package app.content9

import course2.CourseModel

data class SingleCourseContent(
    val course: CourseModel,
) : CompletionScreenItem()
