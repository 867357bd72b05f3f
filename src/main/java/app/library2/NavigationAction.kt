package app.library2

import app.flow3.Command

/**
 * Navigation commands of the library screen.
 */
sealed class NavigationAction : Command
