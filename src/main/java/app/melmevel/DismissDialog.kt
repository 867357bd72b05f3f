package app.melmevel

import app.flow3.Command

/** Closes the dialog. */
object DismissDialog : Command

/** The sheet's Done button or its dismissal: the picked interval is stored already, so it closes. */
object CloseClicked : IntervalPickerEvent()
