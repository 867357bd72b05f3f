/*
 * Data-class PlayerEvent whose only payload is a TrackPlaybackState value.
 */
package app.analytics2

import player.state2.PlayerEvent
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class MediaClose(val state: TrackPlaybackState) : PlayerEvent()
