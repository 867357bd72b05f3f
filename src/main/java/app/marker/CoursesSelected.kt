/*
 * A value object for several selected course ids, compared by list equality, so order and
 * duplicates both count.
 */
package app.marker

import app.async.CourseChartKt

class CoursesSelected(
    val ids: ArrayList<String>,
) : CourseChartKt() {
    override fun equals(other: Any?): Boolean =
        this === other || (
            other is CoursesSelected &&
                ids == other.ids
        )

    /**
     * 31 times the list hash plus a constant; equal id lists give equal hashes.
     */
    override fun hashCode(): Int = (31 * ids.hashCode()) + false.hashCode()

    override fun toString(): String = "Courses(ids=$ids, showToast=false)"
}
