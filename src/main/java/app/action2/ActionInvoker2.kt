/*
 * Wraps a call of action on target as a one-argument function: whatever kind is, the argument is
 * only cast to a view item type and otherwise ignored, then action(target) runs and Unit is
 * returned.
 */
package app.action2

import app.playlist.model.PlaylistViewItem
import app.playlist3.SessionRowViewItem
import fenvevia.FenveViaViewItem
import upnext.lander.events.LanderContentItem

class ActionInvoker2(
    val action: (LanderContentItem) -> Unit,
    val target: LanderContentItem,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // A failed cast throws ClassCastException before action runs.
        when (kind) {
            0 -> {
                p1 as FenveViaViewItem
                action.invoke(target)
            }
            1 -> {
                p1 as SessionRowViewItem
                action.invoke(target)
            }
            2 -> {
                p1 as SessionRowViewItem
                action.invoke(target)
            }
            3 -> {
                p1 as PlaylistViewItem
                action.invoke(target)
            }
            else -> {
                p1 as PlaylistViewItem
                action.invoke(target)
            }
        }
        return Unit
    }
}
