/*
 * AnchorSelector case wrapping a TrackPlaybackState; PlayerEventHandler queues it when playback
 * state is present.
 */
package app.renvato

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : AnchorSelector()
