package app.savedsessions

import app.runtime.events.PlaylistEvent

/**
 * playlistId is non-null only when the toast can open one specific playlist.
 */
data class SavePlaylistSnackBarInfo(val snackBarViewItem: PlaylistEvent, val playlistId: String?)
