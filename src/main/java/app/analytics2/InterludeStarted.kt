/*
 * PlayerEvent subtype holding a single TrackPlaybackState, compared by value.
 */
package app.analytics2

import player.state2.PlayerEvent
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class InterludeStarted(val state: TrackPlaybackState) : PlayerEvent()
