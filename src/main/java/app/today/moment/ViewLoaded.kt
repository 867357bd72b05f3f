/*
 * View event delivering a mapped MomentItem, sent for each non-null mapping.
 */
package app.today.moment

import home.cards.MomentItem

data class ViewLoaded(val viewItem: MomentItem) : ViewEvent()
