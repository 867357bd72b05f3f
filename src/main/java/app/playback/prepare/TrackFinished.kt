/*
 * Public TrackEvent with a nullable playback state and a Boolean callback.
 */
package app.playback.prepare

import org.quasania.presentation.playerModeManager.TrackPlaybackState
import events.TrackEvent

data class TrackFinished(val playbackState: TrackPlaybackState?, val updateRepeatMode: (Boolean) -> Unit) : TrackEvent()
