/*
 * Carries the view item for a session-renamed snackbar.
 */
package app.source

import snackbar.SessionRenamedSnackBarViewItem

data class ShowSessionRenamedSnackBar(
    val snackBarViewItem: SessionRenamedSnackBarViewItem,
) : ListenerBase()
