/*
 * Player event carrying the name of the author the user clicked.
 */
package player

import player.state2.PlayerEvent

data class AuthorClicked(val name: String) : PlayerEvent()
