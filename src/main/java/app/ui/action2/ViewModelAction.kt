/*
 * Wraps a callback and a target as a function over SessionRowViewItem. Invoking it calls
 * callback(target) whatever the mode, and the passed item plays no part.
 */
package app.ui.action2

import app.playlist3.SessionRowViewItem
import author.viewmodel.SessionRowException

class ViewModelAction(
    val callback: (SessionRowException) -> Unit,
    val target: SessionRowException,
    val mode: Int
) : (SessionRowViewItem) -> Unit {
    override fun invoke(item: SessionRowViewItem) {
        when (mode) {
            0 -> callback(target)
            else -> callback(target)
        }
    }
}
