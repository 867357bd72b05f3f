/*
 * Holds a spotlight carousel widget whose fields are all non-null. toString prints them in
 * constructor order, unlike OnWidgetTopAgenda.
 */
package app.fragment

import app.api.input.WidgetType

data class OnWidgetSpotlightCarousel(
  val active: Boolean,
  val id: String,
  val items: List<ItemDetails>,
  val title: String,
  val type: WidgetType,
) {
  override fun toString(): String = "OnWidgetSpotlightCarousel(" +
      "active=$active, " +
      "id=$id, " +
      "items=$items, " +
      "title=$title, " +
      "type=$type" +
      ")"
}
