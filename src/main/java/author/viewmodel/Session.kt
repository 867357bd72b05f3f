/*
 * Wraps a SessionRowViewItem as author content keyed by the row's id.
 */
package author.viewmodel

import app.playlist3.SessionRowViewItem

public data class Session(
    val viewItem: SessionRowViewItem
) : AuthorContentItem(viewItem.id)
