package state

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/** Writes a packed colour value into a colour slot. */
fun setLongValue(value: Long, state: MutableState<Color>) {
    state.value = Color(value.toULong())
}
