/*
 * Event sent as soon as a new playback state starts loading its content, before that content has
 * finished loading.
 */
package app.quatatix

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class ContentChanged(val playbackState: TrackPlaybackState) : ContentPlaybackEvent()
