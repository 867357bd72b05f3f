package app.widget.tab

import app.flow3.Command

/**
 * Navigation commands of the widget tab screen.
 */
sealed class NavigationAction : Command
