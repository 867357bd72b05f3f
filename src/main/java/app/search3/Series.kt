/*
 * Search result for a pack card, also carrying an availability flag and the pack category.
 */
package app.search3

import card.items.PackCard
import pack.PackCategory

data class Series(override val id: String, override val listItemCardViewItem: PackCard, val isAvailable: Boolean, val packCategory: PackCategory) : SearchItem(id, listItemCardViewItem)
