/*
 * Player event with the view item and the current track's initial item, which may be null.
 */
package player.state2

import app.quatatix.QuataTixViewItem

data class ViewLoaded(
    val viewItem: PlayerViewItem,
    val initialStateOfCurrentTrack: QuataTixViewItem?
) : PlayerEvent()
