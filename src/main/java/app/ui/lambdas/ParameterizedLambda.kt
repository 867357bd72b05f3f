/*
 * Adapts a payload to a composable (Composer, Int) call, chosen by kind: it renders a Primitive,
 * forwards to a ComposableLambda, or, for 2 and any other value, invokes TooltipContent. The
 * payload must have the type its kind expects, or the cast throws.
 */
package app.ui.lambdas

import androidx.compose.runtime.internal.ComposableLambda
import app.store.ComposeHelpers

import androidx.compose.runtime.Composer
import navigation.NavigationHelpers
import primitive.Primitive
import tooltip.TooltipContent

internal class ParameterizedLambda(
    private val payload: Any,
    private val flags: Int,
    private val kind: Int, // 0 = render primitive, 1 = forward, 2 = tooltip
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Sets bit 0 of flags before ComposeHelpers.updateChangedFlags, so flags 4 becomes 5.
            // The incoming changed value is ignored.
            0 -> NavigationHelpers.renderPrimitive(
                primitive = payload as Primitive,
                composer = composer,
                changed = ComposeHelpers.updateChangedFlags(flags or 1),
            )
            // Only this kind can skip. It forwards (flags shr 3) and 0xe: flags 112 gives 14, and
            // flags 15 gives 0.
            1 -> if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                (payload as ComposableLambda).invoke(composer, (flags shr 3) and 0xe)
            }
            else -> (payload as TooltipContent)(composer, ComposeHelpers.updateChangedFlags(flags or 1))
        }
    }
}
