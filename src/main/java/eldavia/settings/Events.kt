package eldavia.settings

import app.flow3.Command
import app.flow3.ComposableContent

/** What the ending bell sheet tells its view model. */
abstract class CacheOwner : ComposableContent

/** The Done button: the selected bell is stored. */
object SaveClicked : CacheOwner()

/** The sheet went to the background: the bell being played pauses. */
object ScreenPaused : CacheOwner()

/** The sheet came back: the paused bell plays on. */
object ScreenResumed : CacheOwner()

/** The sheet closed: the bell stops. */
object ScreenClosed : CacheOwner()

/** Closes the dialog. */
object DismissDialog : Command
