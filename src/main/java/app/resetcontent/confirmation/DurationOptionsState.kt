package app.resetcontent.confirmation

import app.flow3.Command

/**
 * Navigation commands of the reset content confirmation dialog.
 */
sealed class DurationOptionsState : Command
