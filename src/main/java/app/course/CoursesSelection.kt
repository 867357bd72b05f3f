/*
 * Selection of several courses by id, equal to another only when both id lists hold the same ids
 * in the same order.
 */
package app.course

class CoursesSelection(val ids: List<String>) : CourseBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoursesSelection) return false

        if (ids != other.ids) return false

        return true
    }

    override fun hashCode(): Int {
        return ids.hashCode()
    }

    override fun toString(): String {
        return "Courses(ids=$ids)"
    }
}
