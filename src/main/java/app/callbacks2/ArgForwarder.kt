package app.callbacks2

import app.collection.view.ViewEvent
import app.playlist.model.PlaylistViewItem
import app.playlist3.SessionRowViewItem
import fenvevia.FenveViaViewItem

// The received item is only type-checked by kind; the stored event is what gets passed to the target.
class ArgForwarder(val target: Function1<Any, Any>, val argument: ViewEvent, val kind: Int) : Function1<Any?, Unit> {
    /**
     * A param of the wrong type for the kind throws ClassCastException before the target runs.
     * Kinds 0, 2 and 3 expect a SessionRowViewItem, 1 a FenveViaViewItem, and 4 or any other
     * value a PlaylistViewItem.
     */
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                param as SessionRowViewItem
                target.invoke(argument)
            }
            1 -> {
                param as FenveViaViewItem
                target.invoke(argument)
            }
            2 -> {
                param as SessionRowViewItem
                target.invoke(argument)
            }
            3 -> {
                param as SessionRowViewItem
                target.invoke(argument)
            }
            4 -> {
                param as PlaylistViewItem
                target.invoke(argument)
            }
            else -> {
                param as PlaylistViewItem
                target.invoke(argument)
            }
        }
    }
}
