package app.widget3

import app.flow3.Command

/**
 * Navigation commands of the spotlight widget.
 */
sealed class SpotlightEvent : Command
