package app.search3

import card.items.CardItem

/**
 * One row of the search results: its id and the card it shows.
 */
sealed class SearchItem(open val id: String, open val listItemCardViewItem: CardItem)
