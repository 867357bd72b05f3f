/*
 * Navigation event emitted when the pre-playback check is false, carrying mapped playback state.
 */
package app.home.widget

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : Platform()
