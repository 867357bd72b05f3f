/*
 * Wraps a CourseModel as a ClipBase subtype, printed with a Course label.
 */
package app.course

import course2.CourseModel

internal data class CourseTarget(val course: CourseModel) : ClipBase() {
    override fun toString() = "Course(course=$course)"
}
