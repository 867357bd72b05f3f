/*
 * Pairs a home content item with its position in the enclosing list.
 */
package app.feed.items

import app.home.items.ContentItem

data class Params(
    val item: ContentItem,
    val position: Int,
)
