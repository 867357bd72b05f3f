/*
 * A four-argument composable callback that ignores its first two arguments and takes the Composer
 * and change bits from the last two. It calls drawActionChip with title as icon, content as
 * iconRes, onBackClick as onClick, and stickyState's Boolean as contentDescription.
 */
package app.ui.sheet

import androidx.compose.ui.unit.Density
import app.actions.t1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import wx.l
import wx.m
import x2.z_2
import y1.o_2

class StickyHeaderContent(
    @JvmField val density: Density,
    @JvmField val title: String,
    @JvmField val content: l,
    @JvmField val onBackClick: () -> Unit,
    @JvmField val offsetState: MutableState<Any?>,
    @JvmField val stickyState: State<Any?>
) : m {
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        val composer = obj3 as Composer
        val changed = obj4 as Int
        // Skips only when bit 7 (128) is set and bit 0 is clear.
        val shouldRun = (changed and 0x81) != 128
        val composerImpl = composer as Composer
        if (composerImpl.shouldExecute(shouldRun, changed and 1)) {
            val density = this.density
            val densityChanged = composerImpl.changed(density)
            var remembered = composerImpl.rememberedValue()
            // The t1_2 callback over density and offsetState is rebuilt only when density changes,
            // then attached through z_2.o.
            if (densityChanged || remembered === Composer.Empty) {
                remembered = t1_2(density, offsetState, 10)
                composerImpl.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onPositioned = remembered as (Any?) -> Unit
            val modifier = z_2.o(o_2.b, onPositioned)
            val value = stickyState.value as Boolean
            drawActionChip(modifier, title, content, onBackClick, value, composer, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
