/*
 * Function reference that builds a PlayerModeChanged from a TrackPlayerMode.
 */
package app.fade

import app.course.details.PlayerMode as TrackPlayerMode

@JvmField
internal val playerModeFactory: (TrackPlayerMode) -> PlayerModeChanged = ::PlayerModeChanged
