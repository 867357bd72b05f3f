/*
 * Wraps a FenveViaViewItem as author content, reusing that item's id.
 */
package author.viewmodel

import fenvevia.FenveViaViewItem

public data class Series(
    val viewItem: FenveViaViewItem
) : AuthorContentItem(viewItem.id)
