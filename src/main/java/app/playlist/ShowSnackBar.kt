/*
 * A PlaylistSideEffect case that wraps one PlaylistEvent for the snackbar.
 */
package app.playlist

import app.snackbar.PlaylistEvent

data class ShowSnackBar(val snackBarViewItem: PlaylistEvent): PlaylistSideEffect()
