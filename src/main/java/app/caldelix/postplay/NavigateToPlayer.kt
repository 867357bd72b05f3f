/*
 * A PlayerEvent carrying the playback state; in mode 0, PostDayEventHandler dismisses the screen
 * and then opens the Player with it.
 */
package app.caldelix.postplay

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : PlayerEvent()
