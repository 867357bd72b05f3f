/*
 * Callback that first clears the pending flag. It then finds the first list item whose selected
 * key equals the target's key. If one is found, it launches a SuspendBody with the list, that item
 * and the scroll action in the given scope.
 */
package app.compose2

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import app.sync.SuspendBody
import snapshots.StateList

class ScrollToKeyAction(
    private val list: StateList,
    private val scope: CoroutineScope,
    private val pending: MutableState<Boolean>,
    private val keySelector: (Any?) -> Any?,
    private val scrollAction: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(targetId: Any?) {
        pending.value = false
        val iterator = list.listIterator()
        var targetItem: Any? = null
        while (iterator.hasNext()) {
            val item = iterator.next()
            // keySelector is applied to the target again for each item compared. With no match, or
            // when the matched item is null, nothing is launched.
            if (keySelector.invoke(item) == keySelector.invoke(targetId)) {
                targetItem = item
                break
            }
        }
        if (targetItem != null) {
            CoroutineLauncher.launch(scope, null, null, SuspendBody(list, targetItem, scrollAction, null, 3), 3)
        }
    }
}
