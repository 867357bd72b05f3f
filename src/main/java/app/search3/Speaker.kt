/*
 * Search result item holding an id and any card item.
 */
package app.search3

import card.items.CardItem

data class Speaker(override val id: String, override val listItemCardViewItem: CardItem) :
    SearchItem(id, listItemCardViewItem)
