package app.snackbar


/**
 * Pairs an event with an optional callback; a null action means none.
 */
data class SnackBarRequest(
    val snackBarViewItem: PlaylistEvent,
    val action: (() -> Unit)?
)
