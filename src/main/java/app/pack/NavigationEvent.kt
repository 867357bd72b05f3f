package app.pack

import app.flow3.Command

/**
 * Navigation commands of the pack screen, handled by [NavigationEventHandler] in mode 0.
 */
sealed class NavigationEvent : Command
