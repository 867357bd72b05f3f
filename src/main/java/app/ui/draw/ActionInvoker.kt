/*
 * No-argument callback that, each time it is invoked, passes the stored actions, action event and
 * extras to actionsDelegate.performAction.
 */
package app.ui.draw

import app.action.AIAction
import app.task.ItemType

class ActionInvoker(
    val actionsDelegate: ItemType,
    val actions: ArrayList<Any?>,
    val actionEvent: AIAction?,
    val extras: String?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> actionsDelegate.performAction(actions, actionEvent, extras)
            else -> actionsDelegate.performAction(actions, actionEvent, extras)
        }
    }
}
