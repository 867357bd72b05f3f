/*
 * Course id plus optional pack id; a given pack skips the pack lookup.
 */
package app.course.usecase

data class CoursePackParams(val courseId: String, val packId: String?) {

    override fun toString(): String = "Params(courseId=$courseId, packId=$packId)"
}
