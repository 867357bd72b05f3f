/*
 * Data-class PlayerEvent carrying one TrackPlaybackState, compared by value.
 */
package app.analytics2

import player.state2.PlayerEvent
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class InterludeCompleted(val state: TrackPlaybackState) : PlayerEvent()
