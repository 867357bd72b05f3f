/*
 * A PlaylistSideEffect case that carries the PlaylistDownloadRequest for a download.
 */
package app.playlist

import app.download.dialogs.PlaylistDownloadRequest

data class StartDownloadWithWarning(val params: PlaylistDownloadRequest): PlaylistSideEffect()
