/*
 * A Navigator that runs onDismissDialog for a DismissDialog command; any other command fails the
 * cast with ClassCastException.
 */
package app.addtime

import app.flow3.Command
import app.flow3.Navigator

class DismissDialogListener(
    val onDismissDialog: () -> Unit,
) : Navigator {

    override fun navigate(event: Command) {
        when (event as DismissDialog) {
            is DismissDialog -> onDismissDialog()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
