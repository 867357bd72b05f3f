/*
 * Holds a CourseModel and an index, forwarding the index to PositionedItem.
 */
package app.search

import course2.CourseModel

data class Course(@JvmField val course: CourseModel,
        @JvmField val index: Int):PositionedItem(index)
