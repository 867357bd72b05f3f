package app.paywall

import app.flow3.Navigator

/**
 * Routes the dismiss command to the supplied callback.
 */
class DismissDialogHandler(private val onDismissDialog: () -> Unit) : Navigator<DismissDialog> {
    override fun onEvent(command: DismissDialog) = when (command) {
        is DismissDialog -> onDismissDialog()
    }
}
