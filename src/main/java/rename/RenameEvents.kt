package rename

import app.flow3.Command
import app.source.EventHandlerBase

/** The rename screen's save button: the typed name becomes the session's custom name. */
object SaveName : EventHandlerBase()

/** The rename screen's cancel (or skip) button and its dismissal: nothing is stored. */
object CancelRename : EventHandlerBase()

/** Closes the rename screen. */
object CloseScreen : Command
