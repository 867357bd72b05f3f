package app.paywall

import app.flow3.Command

/** Closes the dialog. */
object DismissDialog : Command
