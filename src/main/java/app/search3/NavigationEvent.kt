package app.search3

import app.flow3.Command

/**
 * Navigation commands of the search screen.
 */
sealed class NavigationEvent : Command
