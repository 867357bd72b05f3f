/*
 * A single entry inside a unit, with a hash, a position, an optional media kind and an optional
 * course.
 */
package app.course.types

import course2.CourseModel

data class ProgramUnitItemModel(
    val id: String,
    val hash: String,
    val position: Int,
    val type: MediaKind?,
    val course: CourseModel?
)
