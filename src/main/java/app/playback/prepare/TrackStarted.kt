/*
 * TrackEvent bundling state, settings, a TrackStartReason, a repeat flag, a nullable
 * previousTrackId and a Boolean callback.
 */
package app.playback.prepare

import app.backgroundaudio3.PlaybackSettings
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import events.TrackEvent

internal data class TrackStarted(val playbackState: TrackPlaybackState, val playbackSettings: PlaybackSettings, val reason: TrackStartReason, val isEnablingRepeatMode: Boolean, val previousTrackId: String?, val updateRepeatMode: (Boolean) -> Unit) : TrackEvent()
