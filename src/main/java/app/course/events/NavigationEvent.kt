package app.course.events

import app.flow3.Command

/**
 * Navigation commands of the downloaded courses screen.
 */
sealed class NavigationEvent : Command
