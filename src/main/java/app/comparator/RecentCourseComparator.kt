package app.comparator

import app.entity.CourseEntity

/**
 * Orders courses by their last update, oldest first, so the most recent one is the maximum; a
 * course with no update time comes before any that has one.
 */
object RecentCourseComparator : Comparator<CourseEntity> {
    override fun compare(first: CourseEntity, second: CourseEntity): Int =
        compareValues(first.updatedAt, second.updatedAt)
}
