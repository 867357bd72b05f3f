package app.addtime

import app.flow3.Command

/** Closes the dialog. */
object DismissDialog : Command

/** The Done button: the picked time is stored already, so the sheet closes. */
object DoneClicked : ContentProgressDomainMapper()
