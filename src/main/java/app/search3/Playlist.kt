/*
 * Search result item backed by a pack card, with its id passed to the base item.
 */
package app.search3

import card.items.PackCard

data class Playlist(override val id: String, override val listItemCardViewItem: PackCard) : SearchItem(id, listItemCardViewItem)
