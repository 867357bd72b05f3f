/*
 * Content shown inside the animated visibility. It builds a pointer input modifier driven by
 * DragInputHandler and remembers a ScrollToKeyAction as the selection callback. It then calls the
 * transition lambda with the key, the visibility flag, the current state value, the modifier and
 * that callback.
 */
package app.compose2

import app.util5.ItemType

import animation.AnimatedVisibilityScope
import kotlinx.coroutines.CoroutineScope

import app.input.pointer.PointerInputDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import snapshots.StateList
import androidx.compose.ui.Modifier

class ReorderableItemContent(
    private val transition: ComposableLambda,
    private val key: Any?,
    private val visible: Boolean,
    private val state: ItemType,
    private val visibleState: MutableState<Boolean>,
    private val onReorder: (Any?) -> Any?,
    private val scope: CoroutineScope,
    private val onMove: (Any?) -> Unit,
    private val items: StateList,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(animatedScope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        // Reading visibleState during composition ties this content to that state's changes.
        val value = visibleState.value
        val modifier = PointerInputDefaults.pointerInput(Modifier.Companion, Unit, DragInputHandler(state, 0))
        val composerImpl = composer as Composer
        // The action is rebuilt when any of these captured inputs changed, or when the slot is
        // still empty on first composition. Otherwise the earlier instance is reused, keeping the
        // callback stable. The items list is not part of this check, so a new list alone does not
        // rebuild it.
        val changed = composerImpl.changed(visibleState) or composerImpl.changed(onReorder) or
            composerImpl.changedInstance(scope) or composerImpl.changed(onMove)
        var remembered = composerImpl.rememberedValue()
        if (changed || remembered == Composer.Empty) {
            val action = ScrollToKeyAction(items, scope, visibleState, onReorder, onMove)
            composerImpl.updateRememberedValue(action)
            remembered = action
        }
        @Suppress("UNCHECKED_CAST")
        val onSelect = remembered as (Any?) -> Unit
        transition.invoke(key, visible, value, modifier, onSelect, composer, 0)
    }
}
