package app.home2

import app.flow3.Command

/**
 * Navigation commands of the daily home widget.
 */
sealed class NavigateAction : Command
