package app.playback.prepare

import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.ui.helpers.UiUtils

/**
 * The lambda takes part in equals, so copies holding different callbacks are unequal.
 */
internal data class PlaybackStopped(val playbackState: TrackPlaybackState?, val updateRepeatMode: (Boolean) -> Unit) : UiUtils() {}
