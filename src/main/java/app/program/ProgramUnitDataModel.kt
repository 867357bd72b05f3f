/*
 * Raw program unit that PackDownloader turns into a ProgramUnitModel, items included.
 */
package app.program

data class ProgramUnitDataModel(
    val id: String,
    val programPartId: String,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val position: Int,
    val completionScreen: ProgramCompletionScreenDataModel?,
    val items: List<ProgramUnitItemDataModel>
)
