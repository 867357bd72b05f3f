/*
 * WidgetId case pairing a FeedItem with a mutable list of child WidgetId items.
 */
package widget2

import app.home.items.FeedItem

data class CarouselWidget(
    val widgetModel: FeedItem,
    val items: MutableList<WidgetId>
) : WidgetId()
