/*
 * Wraps one course id; toString prints it under the Params label.
 */
package app.download.settings

internal data class CourseParams(val courseId: String) {
    override fun toString(): String = "Params(courseId=$courseId)"
}
