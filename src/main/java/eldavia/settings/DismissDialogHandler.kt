package eldavia.settings

import app.flow3.Navigator

/**
 * Forwards every DismissDialog event to the supplied callback.
 */
class DismissDialogHandler(private val onDismissDialog: () -> Unit) : Navigator<DismissDialog> {
    public override fun handle(event: DismissDialog) {
        when (event) {
            is DismissDialog -> onDismissDialog.invoke()
        }
    }
}
