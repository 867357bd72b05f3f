/*
 * Immutable value for a program part that refers to its program by id and nests units, recommended
 * contents and a completion screen.
 */
package app.entity

/**
 * Children default to empty lists and null, so a part can be built from its own fields alone.
 */
data class ProgramPartEntity(
    val id: String,
    val programId: String,
    val title: String,
    val description: String?,
    val position: Int,
    val fontColor: ButtonStyle,
    val imageUrl: String?,
    val recommendedContents: List<ProgramPartRecommendedContentEntity> = emptyList(),
    val completionScreen: ProgramCompletionScreenEntity? = null,
    val units: List<ProgramUnitEntity> = emptyList()
)
