package app.playlist

import snackbar.SnackBarViewItem as PlaylistEvent

/**
 * Side effect asking the view to show a snackbar for this event.
 */
data class ShowSnackBar(val snackBarViewItem: PlaylistEvent): PlaylistSideEffect()
