/*
 * Event that reports a new PlayerMode, imported here as TrackPlayerMode.
 */
package app.fade

import app.course.details.PlayerMode as TrackPlayerMode

internal data class PlayerModeChanged(
    val playerMode: TrackPlayerMode,
) : BackgroundAudioEvent()
