package app.resetcontent.confirmation

/** The confirmation's action: reset the content the dialog is about. */
object ResetClicked : ResetContentState()
