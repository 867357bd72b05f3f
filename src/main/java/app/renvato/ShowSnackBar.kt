/*
 * Event wrapping a PlaylistEvent snackbar item, as an AnchorSelector subtype.
 */
package app.renvato

import app.snackbar.PlaylistEvent as SnackBarViewItem

internal data class ShowSnackBar(
    val snackBarViewItem: SnackBarViewItem,
) : AnchorSelector()
