/*
 * Holds the post day screen's title and description texts, plus an optional artwork address and an
 * optional related session card.
 */
package app.caldelix.postplay

import app.cards.CardViewModel

data class CaldeLixDayPostPlayViewItem(
    val title: String,
    val description: String,
    val artworkUrl: String?,
    val relatedSession: CardViewModel?
)
