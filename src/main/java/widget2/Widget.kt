/*
 * WidgetId case holding a single FeedItem.
 */
package widget2

import app.home.items.FeedItem

data class Widget(
    val widgetModel: FeedItem
) : WidgetId()
