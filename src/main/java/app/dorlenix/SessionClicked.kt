/*
 * Wraps a session row view item as a CollectionItem data class.
 */
package app.dorlenix

import app.playlist3.SessionRowViewItem

data class SessionClicked(
    val item: SessionRowViewItem
) : CollectionItem()
