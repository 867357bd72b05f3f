/*
 * PlayerEvent carrying playback state plus an isExternal flag for the output destination.
 */
package app.analytics2

import player.state2.PlayerEvent
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class OutputDestinationChanged(val state: TrackPlaybackState, val isExternal: Boolean) : PlayerEvent()
