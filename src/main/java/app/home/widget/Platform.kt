package app.home.widget

import app.flow3.Command

/**
 * Navigation commands of a home widget.
 */
sealed class Platform : Command
