/*
 * Runs the supplied dismiss callback each time a DismissDialogEvent is handled, without reading
 * anything from the event.
 */
package app.meditation.bell

import mvi.EventHandler

class DismissDialogHandler(
    val onDismissDialog: () -> Unit
) : EventHandler<DismissDialogEvent> {

    override fun handle(event: DismissDialogEvent) {
        when (event) {
            is DismissDialogEvent -> {
                onDismissDialog.invoke()
            }
        }
    }
}
