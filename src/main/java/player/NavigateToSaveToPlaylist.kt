package player

import org.quasania.presentation.common.models.playlist.PlaylistSessionType

/**
 * This navigation event pairs a session id with its playlist session type.
 */
data class NavigateToSaveToPlaylist(val sessionId: String, val sessionType: PlaylistSessionType) :
    PlayerNavigationEvent()
