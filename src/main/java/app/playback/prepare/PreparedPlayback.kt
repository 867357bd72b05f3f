package app.playback.prepare

import app.backgroundaudio3.PlaybackModel
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Data class to hold the result of playback preparation.
 */
data class PreparedPlayback(
    val playbackState: TrackPlaybackState,
    val playbackModel: PlaybackModel,
)
