/*
 * Holds completion-screen texts for an owner; only the owner id and type are non-null.
 */
package app.entity

data class ProgramCompletionScreenEntity(
    val ownerId: String,
    val ownerType: CourseLevel,
    val title: String?,
    val description: String?,
    val label: String?,
    val contentIds: String?,
)
