/*
 * Search list header with a title and section type, using the empty card as its card.
 */
package app.search3

import card.items.EmptyCardViewItem

data class SectionHeader(override val id: String, val title: String, val searchSectionHeaderType: SearchItemType) : SearchItem(id, EmptyCardViewItem)
