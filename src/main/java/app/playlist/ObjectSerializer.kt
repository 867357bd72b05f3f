package app.playlist

import app.flow3.Command

/**
 * Navigation commands of the playlist screen.
 */
sealed class ObjectSerializer : Command
