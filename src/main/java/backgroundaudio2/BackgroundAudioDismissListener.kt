package backgroundaudio2

import app.flow3.Command
import app.flow3.Navigator
import app.melmevel.DismissDialog

/**
 * DismissDialog only calls the dismiss callback; other commands are ignored.
 */
class BackgroundAudioDismissListener(
    private val onDismissDialog: () -> Unit
) : Navigator {
    override fun navigate(event: Command) {
        when (event) {
            is DismissDialog -> onDismissDialog()
        }
    }
}
