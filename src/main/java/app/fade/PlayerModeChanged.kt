package app.fade

import org.quasania.presentation.playerModeManager.TrackPlayerMode

/**
 * Event raised when the track player switches mode.
 */
internal data class PlayerModeChanged(
    val playerMode: TrackPlayerMode,
) : BackgroundAudioEvent()
