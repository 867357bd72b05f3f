package app.resetcontent.nav

import app.flow3.Command

/**
 * Navigation commands of the reset content screen.
 */
sealed class ResetContentEvent : Command
