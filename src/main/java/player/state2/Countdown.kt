/*
 * Player event whose only data is one PlayerViewItem.
 */
package player.state2

data class Countdown(
    val viewItem: PlayerViewItem
) : PlayerEvent()
