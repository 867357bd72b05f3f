package app.savedsessions

import app.flow3.ComposableContent

/**
 * Events of the playlist selection screen.
 */
sealed class PlaylistSelectionEvent : ComposableContent
