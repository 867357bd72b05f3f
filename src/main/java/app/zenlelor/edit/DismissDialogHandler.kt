/*
 * Navigator that calls onDismissDialog for a DismissEvent and ignores every other command.
 */
package app.zenlelor.edit

import app.flow3.Command
import app.flow3.Navigator

class DismissDialogHandler(
    private val onDismissDialog: () -> Unit
) : Navigator {
    override fun navigate(event: Command) {
        when (event) {
            is DismissEvent -> {
                onDismissDialog()
            }
        }
    }
}
