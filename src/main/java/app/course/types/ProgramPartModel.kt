/*
 * One part of a program, linked back by programId and carrying its own units, recommended content
 * ids and an optional completion screen.
 */
package app.course.types

data class ProgramPartModel(
    val id: String,
    val programId: String,
    val title: String,
    val description: String?,
    val position: Int,
    val fontColor: ButtonStyle,
    val imageUri: String?,
    val recommendedContentIds: List<String>,
    val completionScreen: ProgramCompletionScreenModel?,
    val units: ArrayList<ProgramUnitModel>
)
