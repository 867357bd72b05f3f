/*
 * Carousel widget view item holding an id, title, widget type and card items.
 */
package widget

import widget.ItemType as WidgetType

import java.util.ArrayList

data class WidgetTrackCarouselViewItem(
    val id: String,
    val title: String,
    val type: WidgetType,
    val items: ArrayList<Item>,
)
