/*
 * Carries a course id and a pack id; toString labels them Params, not the class name.
 */
package app.download.settings

data class CourseAndPackParams(
        val courseId: String,
        val packId: String
) {
    override fun toString(): String = "Params(courseId=$courseId, packId=$packId)"
}
