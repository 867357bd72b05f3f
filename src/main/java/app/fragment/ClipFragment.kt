package app.fragment

import app.api.input.ItemCategory
import kotlinx.datetime.Instant

data class ClipFragment(
    val id: String,
    val category: ItemCategory,
    val description: String,
    val endTimeMs: Int,
    val startTimeMs: Int,
    val title: String,
    val createdAt: Instant,
) {
  /**
   * Printed labels use snake_case, and end time is listed before start time.
   */
  override fun toString(): String =
      "ClipFragment(id=$id, category=$category, description=$description, " +
          "end_time_ms=$endTimeMs, start_time_ms=$startTimeMs, title=$title, " +
          "created_at=$createdAt)"
}
