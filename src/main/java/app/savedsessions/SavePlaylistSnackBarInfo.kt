/*
 * Pairs a snack bar event with an optional id of the playlist it refers to.
 */
package app.savedsessions

import app.snackbar.PlaylistEvent

data class SavePlaylistSnackBarInfo(val snackBarViewItem: PlaylistEvent, val playlistId: String?)
