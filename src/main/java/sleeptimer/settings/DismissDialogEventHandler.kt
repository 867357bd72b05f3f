/*
 * Passes navigation commands to the supplied callback, which dismisses the dialog.
 */
package sleeptimer.settings

import app.flow3.Command
import app.flow3.Navigator

class DismissDialogEventHandler(
    private val onDismissDialog: () -> Unit,
) : Navigator {
    override fun navigate(command: Command) {
        // Only CompletionScreenItem commands are accepted here; any other command type fails this
        // cast with ClassCastException.
        val event = command as CompletionScreenItem
        when (event) {
            is CompletionScreenItem -> onDismissDialog()
        }
    }
}
