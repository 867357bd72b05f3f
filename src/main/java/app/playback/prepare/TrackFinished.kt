package app.playback.prepare

import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.ui.helpers.UiUtils

/**
 * A null playbackState is allowed when the finished track has no state.
 */
data class TrackFinished(val playbackState: TrackPlaybackState?, val updateRepeatMode: (Boolean) -> Unit) : UiUtils() {}
