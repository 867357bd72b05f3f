/*
 * WidgetId case pairing a FeedItem with a read-only list of child items.
 */
package widget2

import app.home.items.FeedItem

data class SpotlightCarouselWidget(
    val widgetModel: FeedItem,
    val items: List<WidgetId>
) : WidgetId()
