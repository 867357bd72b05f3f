package app.collection

import app.course3.CourseDataModel

/**
 * This corresponds to the Course content item
 */
data class CourseItem(
    val course: CourseDataModel,
    val caption: String,
) : CollectionItem() {
    /**
     * Prints the caption beside the nested course's own text.
     */
    override fun toString(): String = "Course(course=$course, caption=$caption)"
}
