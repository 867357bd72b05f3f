/*
 * Immutable TrackEvent pairing a non-null TrackPlaybackState with PlaybackSettings, with data
 * class equality over both fields.
 */
package app.playback.prepare

import app.backgroundaudio3.PlaybackSettings
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import events.TrackEvent

internal data class InitialPlaybackPrepared(val playbackState: TrackPlaybackState, val playbackSettings: PlaybackSettings) : TrackEvent()
