/*
 * Unit item; PackInstaller maps it and finds courses by hash.
 */
package app.program

data class ProgramUnitItemDataModel(
    val id: String,
    val programUnitId: String,
    val hash: String,
    val position: Int,
    val type: ContentType?
)
