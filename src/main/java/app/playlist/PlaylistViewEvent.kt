package app.playlist

import app.flow3.ComposableContent

/**
 * Events of the playlist screen.
 */
sealed class PlaylistViewEvent : ComposableContent
