/*
 * Normal loaded interlude state, whose item the presenter and callbacks read.
 */
package player.interlude

data class ViewLoaded(val viewItem: PlayerInterludeViewItem) : InterludeViewState()
