/*
 * TrackEvent pairing a non-null playback state with PlaybackSettings, with data class equality
 * over both fields.
 */
package app.playback.prepare

import app.backgroundaudio3.PlaybackSettings
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import events.TrackEvent

internal data class PlaybackSettingsChanged(val playbackState: TrackPlaybackState, val playbackSettings: PlaybackSettings) : TrackEvent()
