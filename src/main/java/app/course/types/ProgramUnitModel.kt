/*
 * A unit within a program part, linked by programPartId, holding its items and an optional
 * completion screen.
 */
package app.course.types

data class ProgramUnitModel(
    val id: String,
    val programPartId: String,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val position: Int,
    val completionScreen: ProgramCompletionScreenModel?,
    val items: ArrayList<ProgramUnitItemModel>
)
