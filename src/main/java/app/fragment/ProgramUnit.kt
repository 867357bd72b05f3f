/*
 * Immutable unit of a program part holding its position, optional text and completion screen, and
 * an item list.
 */
package app.fragment

data class ProgramUnit(
    val id: String,
    val programPartId: String,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val position: Int,
    val completionScreen: CompletionScreen2?,
    val items: List<Item3>,
) {
  /**
   * Printed under the name Unit with snake_case labels.
   */
  override fun toString(): String =
      "Unit(id=$id, program_part_id=$programPartId, title=$title, subtitle=$subtitle, " +
          "description=$description, position=$position, completion_screen=$completionScreen, " +
          "items=$items)"
}
