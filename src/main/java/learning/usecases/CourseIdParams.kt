/*
 * Holds the course id that CourseCompletionUseCase takes as input, and toString prints it under
 * the name Params.
 */
package learning.usecases

data class CourseIdParams(val courseId: String) {

    override fun toString(): String = "Params(courseId=$courseId)"
}
