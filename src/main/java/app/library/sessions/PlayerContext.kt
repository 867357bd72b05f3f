package app.library.sessions

import app.flow3.ComposableContent

/**
 * Events of the saved sessions list.
 */
sealed class PlayerContext : ComposableContent
