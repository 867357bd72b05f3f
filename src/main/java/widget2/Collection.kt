/*
 * WidgetId case holding only a FeedItem, with no child items.
 */
package widget2

import app.home.items.FeedItem

data class Collection(
    val widgetModel: FeedItem
): WidgetId()
