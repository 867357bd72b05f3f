/*
 * Runs the supplied callback for DismissDialog commands and ignores every other command.
 */
package app.paywall

import app.flow3.Command
import app.flow3.Navigator

class DismissDialogHandler(private val onDismissDialog: () -> Unit) : Navigator {
    override fun navigate(event: Command) {
        when (event) {
            is DismissDialog -> onDismissDialog()
        }
    }
}
