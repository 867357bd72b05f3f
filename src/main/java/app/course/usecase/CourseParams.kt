/*
 * Input to GetCourseByIdUseCase; a null or empty packId means lookup by id alone.
 */
package app.course.usecase

data class CourseParams(val courseId: String, val packId: String?) {

    override fun toString(): String = "Params(courseId=$courseId, packId=$packId)"
}
