package app.playback.prepare

import app.backgroundaudio3.PlaybackSettings
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.ui.helpers.UiUtils

/**
 * Carries both the track state and settings for the first prepared playback.
 */
internal data class InitialPlaybackPrepared(val playbackState: TrackPlaybackState, val playbackSettings: PlaybackSettings) : UiUtils() {}
