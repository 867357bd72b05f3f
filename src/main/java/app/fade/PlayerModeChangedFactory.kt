package app.fade

import org.quasania.presentation.playerModeManager.TrackPlayerMode

/**
 * Constructor reference used to map player modes into PlayerModeChanged events.
 */
@JvmField
internal val playerModeFactory: (TrackPlayerMode) -> PlayerModeChanged = ::PlayerModeChanged
