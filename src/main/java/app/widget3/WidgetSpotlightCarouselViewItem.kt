/*
 * Holds the widget metadata sent with click analytics, and the content items searched by id when
 * an item is tapped.
 */
package app.widget3

import app.content4.ContentItem
import app.spotlight.SpotlightCarouselItem

data class WidgetSpotlightCarouselViewItem(
    val widgetId: String,
    val title: String,
    val widgetPosition: Int,
    val widgetTypeTag: String,
    val homeWidgetItems: ArrayList<ContentItem>,
    val spotlightCarouselItems: ArrayList<SpotlightCarouselItem>,
)
