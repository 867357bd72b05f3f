package app.pack

import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Event to navigate to the player screen
 *
 * @param trackPlaybackState The playback state of the track
 */
internal data class NavigateToPlayer(
    val trackPlaybackState: TrackPlaybackState,
) : NavigationEvent()
