/*
 * Wraps a session row view item as another CollectionItem data class.
 */
package app.dorlenix

import app.playlist3.SessionRowViewItem

data class ThreeDotsMenuItem(
    val item: SessionRowViewItem
) : CollectionItem()
