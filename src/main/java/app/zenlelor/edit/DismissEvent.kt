package app.zenlelor.edit

import app.flow3.Command

/** Closes the edit teachers sheet (DismissDialogHandler's one command). */
object DismissEvent : Command
