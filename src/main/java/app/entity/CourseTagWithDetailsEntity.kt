/*
 * Bundles a CourseTagEntity with a TagEntity so both travel as one value.
 */
package app.entity

data class CourseTagWithDetailsEntity(
    val courseTag: CourseTagEntity,
    val tag: TagEntity
)
