/*
 * Immutable value pairing an id with a summary string.
 */
package app.entity

data class CourseMoreInfoEntity(
    val id: String,
    val summary: String
)
