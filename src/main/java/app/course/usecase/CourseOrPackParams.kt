/*
 * Course id plus optional pack id; any non-null packId selects the pack query.
 */
package app.course.usecase

data class CourseOrPackParams(val courseId: String, val packId: String?) {

    override fun toString(): String = "Params(courseId=$courseId, packId=$packId)"
}
