/*
 * Scrollable node that turns fling start and end notifications into coroutines and sends user
 * input through its gesture dispatcher at user-input priority. Callbacks equal to the shared
 * defaults in ParamFunction are skipped, and nothing is launched while the node is detached.
 */
package app.functions2

import geometry.TimestampEvent
import gesture.InputPriority
import gesture.OffsetHelper
import interaction.InputSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ScrollableNode(
    owner: Function1<*, *>,
    needsFocus: Boolean,
    canFocus: InputSource,
    allowFocusWhenDisabled: PageLoader
) : Quote(owner, needsFocus, canFocus, allowFocusWhenDisabled) {

    var dispatcher: GestureDispatcher? = null
    var orientation: PageLoader? = null
    var active: Boolean = false

    var startCallback: (suspend CoroutineScope.(TimestampEvent) -> Unit)? = null
    var endCallback: (suspend CoroutineScope.(PlaylistLanderViewModel) -> Unit)? = null
    var disposed: Boolean = false

    // Launches the start callback unless it is the default one
    override fun onFlingStarted(v: Long) {
        if (attached && startCallback != ParamFunction.defaultStartCallback) {
            val d = launchScope()
            // UNDISPATCHED runs the callback on the current thread until its first suspension.
            d.launch(start = CoroutineStart.UNDISPATCHED, block = DeferredActionCoroutine(this, v))
        }
    }

    // Launches the end callback unless it is the default one
    override fun onFlingEnded(v0_: PlaylistLanderViewModel) {
        if (attached && endCallback != ParamFunction.defaultEndCallback) {
            val d = launchScope()
            d.launch(start = CoroutineStart.UNDISPATCHED, block = OffsetHelper(17, this, v0_, null))
        }
    }

    override suspend fun dispatchUserInput(k1_: DeltaBlock) {
        val d = dispatcher
        // The !! throws if dispatcher was never assigned.
        d!!.dispatch(InputPriority.UserInput, OffsetHelper(16, k1_, this, null))
    }

    override fun isActive(): Boolean = active
}
