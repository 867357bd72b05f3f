package app.playlist

import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Navigate to player
 */
data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState): PlaylistSideEffect()
