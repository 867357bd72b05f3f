/*
 * Ordered item views that make up the home screen content.
 */
package app.home

import app.feed.items.BaseMarker as ItemView

data class HomeViewItem(
    val widgets: List<ItemView>
)
