package playback

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

/** The player the media session is bound to; it forwards every call to the current player. */
class SwitchablePlayer(player: Player) : ForwardingPlayer(player) {
    val currentPlayer: Player
        get() = wrappedPlayer
}
