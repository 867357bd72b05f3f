/*
 * Turns a one-argument callback into coroutine work on a CourseViewModel. invoke casts its
 * argument according to kind, wraps it together with the view model in a suspend block, and passes
 * that block to d0_2.A along with viewModelScope. Kind 0 expects a number used as an index, kind 1
 * expects a TapActionType, and every other kind expects a DebuggerEventType. Each kind builds a
 * different suspend block.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import app.coroutine2.SuspendTaskContinuation
import app.coroutine5.CourseViewModel
import app.coroutine5.DispatchSuspendLambda
import app.coroutine5.RenderingLoadSuspend
import app.debugger.DebuggerEventType
import app.debugger.TapActionType
import r00.d0_2

// Launches the view model work selected by kind in the view model's scope.
class ViewModelActionLambda(
    val viewModel: CourseViewModel,
    val kind: Int,
) : (Any?) -> Any {

    override fun invoke(t: Any?): Any {
        when (kind) {
            0 -> {
                // The number is truncated with toInt(), so an argument of 2.7 is used as index 2.
                val index = (t as Number).toInt()
                d0_2.A(
                    viewModel.viewModelScope,
                    null,
                    null,
                    RenderingLoadSuspend(viewModel, index, null),
                    3
                )
            }
            1 -> {
                // An argument of the wrong type fails with ClassCastException before any work is
                // handed off.
                val actionType = t as TapActionType
                d0_2.A(
                    viewModel.viewModelScope,
                    null,
                    null,
                    DispatchSuspendLambda(0, viewModel, actionType, null),
                    3
                )
            }
            else -> {
                val eventType = t as DebuggerEventType
                d0_2.A(
                    viewModel.viewModelScope,
                    null,
                    null,
                    SuspendTaskContinuation(0x1D, viewModel, eventType, null),
                    3
                )
            }
        }
        // The return value is always Unit, whatever kind ran.
        return Unit
    }
}
