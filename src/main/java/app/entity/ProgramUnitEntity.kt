/*
 * Immutable value for a unit tied to a program part by id; items is a star-projected list, so
 * elements read as Any?.
 */
package app.entity

data class ProgramUnitEntity(
    val id: String,
    val programPartId: String,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val position: Int,
    val completionScreen: ProgramCompletionScreenEntity? = null,
    val items: List<*> = emptyList<Any>(),
)
