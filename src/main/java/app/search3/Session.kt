/*
 * Search result for a track card whose id comes from the session row, the row TrackLoadHandler
 * uses.
 */
package app.search3

import card.items.TrackCard
import app.playlist3.SessionRowViewItem

data class Session(override val listItemCardViewItem: TrackCard, val sessionRowViewItem: SessionRowViewItem) : SearchItem(sessionRowViewItem.id, listItemCardViewItem)
