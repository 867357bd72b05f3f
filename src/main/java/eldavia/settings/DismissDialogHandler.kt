/*
 * Navigator that runs the given callback on a DismissDialog command and ignores every other
 * command.
 */
package eldavia.settings

import app.flow3.Command
import app.flow3.Navigator

class DismissDialogHandler(private val onDismissDialog: () -> Unit) : Navigator {
    override fun navigate(event: Command) {
        when (event) {
            is DismissDialog -> onDismissDialog.invoke()
        }
    }
}
