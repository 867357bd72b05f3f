/*
 * Builds, during composition, a modifier that appends an onGloballyPositioned callback to the
 * incoming modifier. The callback is a TooltipPositionCallback given the current LocalDensity
 * together with the constructor's states, pointer values and reader function.
 */
package app.tooltip

import app.interop.CompositionLocals
import gf.TooltipPositionCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.style.ComponentStyle
import x2.LayoutModifiers
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier

internal class ComposedShadowModifier(
    private val shadow: MutableState<*>,
    private val blur: ComponentStyle?,
    private val spread: PointerPosition,
    private val offsetX: TooltipPointer,
    private val offsetY: MutableState<*>,
    private val x: Function0<*>
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val composerImpl = composer as Composer
        // The replace group brackets the density read and the modifier creation, and
        // endReplaceGroup must run before returning.
        composerImpl.startReplaceGroup(306394875)
        val density = composerImpl.consume(CompositionLocals.LocalDensity) as Density
        val callback = TooltipPositionCallback(density, shadow, blur, spread, offsetX, offsetY, x)
        val result = modifier.then(LayoutModifiers.onGloballyPositioned(Modifier, callback))
        composerImpl.endReplaceGroup()
        return result
    }

}
