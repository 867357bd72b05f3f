/*
 * Player action that asks to open save-to-playlist for a session id and session type.
 */
package player

import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import player.state2.PlayerAction

data class NavigateToSaveToPlaylist(val sessionId: String, val sessionType: PlaylistSessionType) :
    PlayerAction()
