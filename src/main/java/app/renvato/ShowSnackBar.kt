package app.renvato

import snackbar.SnackBarViewItem

/**
 * Event carrying a snack bar to show.
 */
internal data class ShowSnackBar(
    val snackBarViewItem: SnackBarViewItem,
) : AnchorSelector()
