/*
 * Pairs the playback track state with the effective content track state.
 */
package app.fade

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class BackgroundAudioTrackContext(
    val playbackTrack: TrackPlaybackState,
    val effectiveContentTrack: TrackPlaybackState,
)
