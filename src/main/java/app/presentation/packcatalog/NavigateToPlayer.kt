package app.presentation.packcatalog

import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Navigate to player.
 *
 * Properties:
 *
 * [trackPlaybackState] — playback state of the track to open.
 */
internal data class NavigateToPlayer(
    val trackPlaybackState: TrackPlaybackState,
) : PackNavigation()
