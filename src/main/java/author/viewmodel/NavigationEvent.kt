package author.viewmodel

import app.flow3.Command

/**
 * Navigation commands of the author details screen.
 */
sealed class NavigationEvent : Command
