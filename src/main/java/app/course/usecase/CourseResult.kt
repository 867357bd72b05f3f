/*
 * Result of GetCourseWithDetailsUseCase: a course and its details, each held as Optional2.
 */
package app.course.usecase

import app.util.optional.Optional2

data class CourseResult(val courseModel: Optional2<*>, val courseDetails: Optional2<*>) {

    override fun toString(): String = "Result(courseModel=$courseModel, courseDetails=$courseDetails)"
}
