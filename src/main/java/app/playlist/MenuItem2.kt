package app.playlist

import app.flow3.Command

/**
 * Commands raised from the playlist screen's session menu.
 */
sealed class MenuItem2 : Command
