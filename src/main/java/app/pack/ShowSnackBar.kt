/*
 * Navigation event whose playlist event the handler shows as a snack bar.
 */
package app.pack

import app.snackbar.PlaylistEvent

data class ShowSnackBar(val snackBarViewItem: PlaylistEvent) : NavigationEvent()
