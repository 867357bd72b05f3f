package app.pack

import snackbar.SnackBarViewItem as PlaylistEvent

/**
 * Shown through SnackBarController with a null second argument.
 */
data class ShowSnackBar(val snackBarViewItem: PlaylistEvent) : NavigationEvent()
