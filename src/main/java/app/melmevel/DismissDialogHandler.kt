/*
 * Navigator that casts each command to DismissDialog and then runs the dismiss callback it was
 * given.
 */
package app.melmevel

import app.flow3.Command
import app.flow3.Navigator

class DismissDialogHandler(
    private val onDismissDialog: () -> Unit
) : Navigator {

    override fun navigate(command: Command) {
        when (command as DismissDialog) {
            is DismissDialog -> onDismissDialog()
        }
    }
}
