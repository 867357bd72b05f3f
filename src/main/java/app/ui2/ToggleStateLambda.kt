/*
 * Either reads or writes a MutableState, depending on kind: kind 0 stores a new u_2 value, kind 1
 * reports whether the state's text is non-empty, kinds 3 and 4 store false, and every other kind
 * stores true. Each write returns Unit.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import p3.u_2

class ToggleStateLambda(
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                state.value = u_2(0L, 6, "")
                Unit
            }
            // The state must hold a CharSequence here; any other value throws ClassCastException.
            1 -> (state.value as CharSequence).isNotEmpty()
            2 -> {
                state.value = true
                Unit
            }
            3 -> {
                state.value = false
                Unit
            }
            4 -> {
                state.value = false
                Unit
            }
            5 -> {
                state.value = true
                Unit
            }
            else -> {
                state.value = true
                Unit
            }
        }
    }
}
