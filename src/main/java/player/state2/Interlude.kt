/*
 * Player event that holds one PlayerViewItem and is compared by value.
 */
package player.state2

data class Interlude(
    val viewItem: PlayerViewItem
) : PlayerEvent()
