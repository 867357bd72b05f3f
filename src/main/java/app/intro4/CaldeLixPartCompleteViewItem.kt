/*
 * Holds everything the completed-part screen shows; CaldeLixPartMapper fills at most one of the
 * two card sections.
 */
package app.intro4

import app.card.ContentCardViewItem

data class CaldeLixPartCompleteViewItem(
    val title: String,
    val description: String,
    val artworkUrl: String?,
    val labelColorLight: Int?,
    val labelColorDark: Int?,
    val sectionTitle: String,
    val partCardSectionViewItem: CardSectionViewItem?,
    val finalCardSectionViewItem: ContentCardViewItem?,
    val isStartPlaylistVisible: Boolean
)
