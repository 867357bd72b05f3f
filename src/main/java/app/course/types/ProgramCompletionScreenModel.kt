/*
 * Optional title, description and label text, plus content ids, for a completion screen.
 */
package app.course.types

data class ProgramCompletionScreenModel(
    val title: String?,
    val description: String?,
    val label: String?,
    val contentIds: List<String>
)
