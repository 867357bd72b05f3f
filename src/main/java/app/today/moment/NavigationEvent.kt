package app.today.moment

import app.flow3.Command

/**
 * Navigation commands of the moment screen.
 */
sealed class NavigationEvent : Command
