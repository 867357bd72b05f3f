/*
 * Input to the mapper: section items in display order and optional ephemeral text.
 */
package profile.trends

import app.calendar.SectionItem

data class TrendsParams(
  val statisticsItems: List<SectionItem>,
  val ephemeralText: String?,
) {

  override fun toString(): String =
    "Params(statisticsItems=$statisticsItems, ephemeralText=$ephemeralText)"
}
