/*
 * Raw completion-screen data, with untyped contentIds that are reduced to Strings when mapped.
 */
package app.program

data class ProgramCompletionScreenDataModel(
    val title: String?,
    val description: String?,
    val label: String?,
    val contentIds: List<Any>,
)
