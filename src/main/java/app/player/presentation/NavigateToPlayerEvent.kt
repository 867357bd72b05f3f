/*
 * Command sent by PlayerCommandHandler to open the player for a track; toString prints it as
 * NavigateToPlayer.
 */
package app.player.presentation

import app.flow3.Command
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayerEvent(
    val trackPlaybackState: TrackPlaybackState,
) : Command {
    override fun toString(): String = "NavigateToPlayer(trackPlaybackState=$trackPlaybackState)"
}
