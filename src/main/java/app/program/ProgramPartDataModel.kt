/*
 * Raw data for one program part. position, fontColor and units are required, while description,
 * image and completion screen may be absent.
 */
package app.program

data class ProgramPartDataModel(
    val id: String,
    val programId: String,
    val title: String,
    val description: String?,
    val position: Int,
    val fontColor: FontColor,
    val imageUri: String?,

    val recommendedContentIds: List<String>,

    val completionScreen: ProgramCompletionScreenDataModel?,

    val units: List<ProgramUnitDataModel>,
)
